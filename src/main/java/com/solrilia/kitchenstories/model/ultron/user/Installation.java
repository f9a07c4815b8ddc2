/*
 * Describes one app installation on a device: ids, app and OS build data, push settings, languages
 * and timezone. All values are final and set once by the constructor.
 */
package com.solrilia.kitchenstories.model.ultron.user;

public class Installation {

    public final String id;

    public final String advertising_id;
    public final String amplitude_id;

    public final String app_version;
    public final int app_build;
    public final int software_version;
    public final String hardware_version;

    public final String push_token;
    public final String push_type;
    public final boolean push_active;

    public final String app_language;
    public final String device_language;
    public final String timezone;
    public final String device_type;

    /**
     * Arguments map to fields in the order given; push_type and device_type are not parameters and
     * are fixed below.
     */
    public Installation(String installationId, String advertising_id, String amplitude_id, String app_version, int app_build,
                        int software_version, String hardware_version,
                        String push_token, boolean push_active, String app_language, String device_language, String timezone) {
        this.id = installationId;

        this.advertising_id = advertising_id;
        this.amplitude_id = amplitude_id;

        this.app_version = app_version;
        this.app_build = app_build;
        this.software_version = software_version;
        this.hardware_version = hardware_version;

        this.push_token = push_token;
        this.push_active = push_active;

        this.app_language = app_language;
        this.device_language = device_language;
        this.timezone = timezone;

        // Every instance reports these same two literal values, whatever arguments are passed.
        push_type = "fcm";
        device_type = "android";
    }
}
