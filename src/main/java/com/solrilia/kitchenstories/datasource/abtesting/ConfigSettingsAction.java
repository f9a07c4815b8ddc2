package com.solrilia.kitchenstories.datasource.abtesting;

import unnamed.bz0;
import unnamed.ef1;
import unnamed.iq3;
import unnamed.ut0;
import unnamed.zk1;

final class ConfigSettingsAction extends zk1 implements bz0 {
    /**
     * Holds no state, so this one shared instance serves every use.
     */
    public static final ConfigSettingsAction INSTANCE = new ConfigSettingsAction();

    ConfigSettingsAction() {
        super(1);
    }

    public final void configure(ut0.b $this$set) {
        ef1.f($this$set, "$this$remoteConfigSettings");
        $this$set.d(3600L);
    }

    @Override
    public Object invoke(Object arg) {
        // This entry point is untyped, so an argument that is not a ut0.b throws
        // ClassCastException.
        configure((ut0.b) arg);
        return iq3.a;
    }
}
