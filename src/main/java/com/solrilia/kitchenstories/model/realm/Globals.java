/*
 * Holds server settings in per-instance fields with plain accessors, and screen state in static
 * fields shared by the whole process. setScreenDimensions copies size, density and rotation from a
 * Display into the static fields, and the static getters read them back. Until it has run, those
 * getters return zero, and isScreenInLandscapeMode returns false because the default rotation 0
 * equals Surface.ROTATION_0. The orientation flag is separate and changes only through its setter.
 */
package com.solrilia.kitchenstories.model.realm;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;

public class Globals {

    public static final int realmModelVersion = 4;
    /**
     * Process-wide flag that nothing here resets, so it stays true until
     * setOrientationChanged(false) is called.
     */
    private static boolean mOrientationChanged;

    private String serverMaintenanceMode;
    private String serverMaintenanceTitle;
    private String serverMaintenanceMessage;
    private Integer cookbooksRequiredAppBuild;
    private String backendBucketsAvailable;
    private String backendSizesAvailable;
    /**
     * These fields are static, so every Globals instance sees the values from the last
     * setScreenDimensions call.
     */
    private static int mScreenWidth;
    private static int mScreenHeight;
    private static int mScreenRotation;
    private static float mScreenDensity;

    public String getServerMaintenanceMode() {
        return serverMaintenanceMode;
    }

    public void setServerMaintenanceMode(String serverMaintenanceMode) {
        this.serverMaintenanceMode = serverMaintenanceMode;
    }

    public String getServerMaintenanceTitle() {
        return serverMaintenanceTitle;
    }

    public void setServerMaintenanceTitle(String serverMaintenanceTitle) {
        this.serverMaintenanceTitle = serverMaintenanceTitle;
    }

    public String getServerMaintenanceMessage() {
        return serverMaintenanceMessage;
    }

    public void setServerMaintenanceMessage(String serverMaintenanceMessage) {
        this.serverMaintenanceMessage = serverMaintenanceMessage;
    }

    public Integer getCookbooksRequiredAppBuild() {
        return cookbooksRequiredAppBuild;
    }

    public void setCookbooksRequiredAppBuild(Integer cookbooksRequiredAppBuild) {
        this.cookbooksRequiredAppBuild = cookbooksRequiredAppBuild;
    }

    public void setBackendBucketsAvailable(String array) {
        this.backendBucketsAvailable = array;
    }

    public String getBackendBucketsAvailable() {
        return backendBucketsAvailable;
    }

    public void setBackendSizesAvailable(String array) {
        this.backendSizesAvailable = array;
    }

    public String getBackendSizesAvailable() {
        return backendSizesAvailable;
    }

    public static void setScreenDimensions(Display display) {
        Point sizePoint = new Point();
        // getSize reports pixels for the current rotation, so width and height swap when the
        // device turns; call this method again after a rotation.
        display.getSize(sizePoint);
        mScreenWidth = sizePoint.x;
        mScreenHeight = sizePoint.y;

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // density is the scale from dp to pixels: for example, 2.0 means a 100 dp view spans 200
        // pixels.
        mScreenDensity = metrics.density;

        mScreenRotation = display.getRotation();
    }

    public static int getScreenWidth() {
        return mScreenWidth;
    }

    public static int getScreenHeight() {
        return mScreenHeight;
    }

    public static float getScreenDensity() {
        return mScreenDensity;
    }

    /**
     * Rotation is measured from the display's natural orientation, so this returns true for a
     * quarter turn either way from it.
     */
    public static boolean isScreenInLandscapeMode() {
        return mScreenRotation == Surface.ROTATION_90 || mScreenRotation == Surface.ROTATION_270;
    }

    public static boolean isOrientationChanged() {
        return mOrientationChanged;
    }

    public static void setOrientationChanged(boolean mOrientationChanged) {
        Globals.mOrientationChanged = mOrientationChanged;
    }
}
