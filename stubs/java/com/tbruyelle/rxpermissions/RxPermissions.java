// Stand-in for RxPermissions (RxJava 1): asks Android for runtime permissions through a headless
// fragment and emits each answer; permissions already granted are answered at once.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One Permission per name, in the order asked; those to be asked come once the user answers. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<Observable<Permission>>();
        List<String> toAsk = new ArrayList<String>();
        for (String name : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
            // Before Android 6 permissions are fixed at install, so there is no one to ask.
            if (granted || Build.VERSION.SDK_INT < 23) {
                answers.add(Observable.just(new Permission(name, granted, false)));
            } else {
                toAsk.add(name);
            }
        }
        if (!toAsk.isEmpty()) {
            answers.add(fragment().request(toAsk.toArray(new String[toAsk.size()])));
        }
        // With no names the result is empty, and ensure then gives true; RxPermissions throws
        // IllegalArgumentException instead.
        return Observable.concat(Observable.from(answers));
    }

    /** Turns each item into true when all the permissions are granted, false otherwise. */
    public Observable.Transformer<Object, Boolean> ensure(final String... permissions) {
        return new Observable.Transformer<Object, Boolean>() {
            @Override
            public Observable<Boolean> call(Observable<Object> items) {
                return items.flatMap(new Func1<Object, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Object item) {
                        return requestEach(permissions).all(new Func1<Permission, Boolean>() {
                            @Override
                            public Boolean call(Permission permission) {
                                return permission.granted;
                            }
                        });
                    }
                });
            }
        };
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that asks the system and hands the answers to the waiting subscribers. */
    public static class PermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        private final List<PublishSubject<Permission>> pending = new ArrayList<PublishSubject<Permission>>();

        Observable<Permission> request(String[] permissions) {
            PublishSubject<Permission> subject = PublishSubject.create();
            pending.add(subject);
            requestPermissions(permissions, REQUEST_CODE);
            return subject.replay().autoConnect(0);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            // Answers go to the oldest waiting request here; RxPermissions matches them by
            // permission name.
            PublishSubject<Permission> subject = pending.remove(0);
            for (int i = 0; i < permissions.length; i++) {
                subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])));
            }
            subject.onCompleted();
        }
    }
}
