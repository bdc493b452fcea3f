package com.synerel.pet.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.http.service.PetApiService;
import com.synerel.pet.utils.RetrofitClient;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * The app singleton. Before any screen runs it sets up the utilities, the network service behind
 * HttpDataSourceImpl and Fresco (in Java memory and with the Java transcoder, so it needs no
 * native libraries).
 */
public class PetApplication extends Application {

    private static PetApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(PetApiService.class));
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config, null, false);
    }

    public static PetApplication getInstance() {
        return sInstance;
    }

    public static int getScreenHeightPixes(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
