/*
 * Reads a text asset into one string by joining its lines.
 */
package com.synerel.pet.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    am.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine drops line breaks, so lines are joined with no separator; an
                    // IOException midway returns what was read so far, and a missing asset returns
                    // an empty string.
                    stringBuilder.append(line);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
