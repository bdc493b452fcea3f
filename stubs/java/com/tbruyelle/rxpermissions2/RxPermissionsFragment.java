// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): the headless fragment that asks the system.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableEmitter;

/** Asks the system for permissions and passes each answer, as it comes back, to the waiting emitter. */
public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, ObservableEmitter<Permission>> pending = new HashMap<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ObservableEmitter<Permission> emitter = pending.remove(requestCode);
        if (emitter == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(new Permission(permissions[i], granted));
        }
        emitter.onComplete();
    }
}
