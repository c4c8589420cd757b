/*
 * Dagger Factory<String> for the view model class name held by QrDetectorViewModelName; get and
 * the static getViewModelName both read that name and pass it through checkNotNullFromProvides,
 * which rejects null.
 */
package com.melrerex.ui.qr_detector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrDetectorViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        return QrDetectorViewModelNameProvider.getViewModelName();
    }

    public static QrDetectorViewModelNameProvider create() {
        return QrDetectorViewModelNameProvider.QrDetectorViewModelNameHolder.getInstance();
    }

    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(QrDetectorViewModelName.viewModelClassName());
    }

    /**
     * Holder idiom: INSTANCE is built on the first create call and shared by all later ones.
     */
    private static final class QrDetectorViewModelNameHolder {
        private static final QrDetectorViewModelNameProvider INSTANCE = new QrDetectorViewModelNameProvider();

        static QrDetectorViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
