// Stand-in for com.tbruyelle.rxpermissions3.RxPermissions (RxPermissions 3, served only from
// JitPack). It shows no system dialog: each permission is answered from the host's current
// permission state (checkSelfPermission, shouldShowRequestPermissionRationale).
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

public class RxPermissions {
    private final ActivitySupplier activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = () -> activity;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment::requireActivity;
    }

    /** Emits one Permission per requested name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(this::permissionState);
    }

    /** Emits one Permission for all the names: granted when each is, rationale when any needs one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(each -> {
            boolean granted = true;
            boolean rationale = false;
            for (Permission permission : each) {
                granted &= permission.granted;
                rationale |= permission.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        }).toObservable();
    }

    /** For every upstream item, emits the state of each permission. */
    public <T> ObservableTransformer<T, Permission> ensureEach(String... permissions) {
        return upstream -> upstream.concatMap(ignored -> requestEach(permissions));
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity.get(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Permission permissionState(String permission) {
        Activity host = activity.get();
        boolean granted = isGranted(permission);
        boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(host, permission);
        return new Permission(permission, granted, rationale);
    }

    private interface ActivitySupplier {
        Activity get();
    }
}
