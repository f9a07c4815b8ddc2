/*
 * Setters that a dependency injection graph calls to fill five fields of a BaseActivity: the
 * in-app update handler, navigator, permission provider, resource provider and wake-lock wrapper.
 * Each method only assigns one dependency to its matching field, with no null check, so the
 * activity's fields stay unset until the injector has run. The fields are written directly, so
 * they must be visible to this package.
 */
package com.solrilia.kitchenstories.feature.common.ui;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi;
import com.solrilia.kitchenstories.feature.common.util.InAppUpdateHandlerApi;
import com.solrilia.kitchenstories.repository.common.api.WakeLockWrapperApi;

public final class BaseActivity_MembersInjector {
    public static void injectInAppUpdateHandler(BaseActivity baseActivity, InAppUpdateHandlerApi inAppUpdateHandlerApi) {
        baseActivity.inAppUpdateHandler = inAppUpdateHandlerApi;
    }

    public static void injectNavigator(BaseActivity baseActivity, NavigatorMethods navigatorMethods) {
        baseActivity.navigator = navigatorMethods;
    }

    public static void injectPermissionProvider(BaseActivity baseActivity, PermissionProviderApi permissionProviderApi) {
        baseActivity.permissionProvider = permissionProviderApi;
    }

    public static void injectResourceProvider(BaseActivity baseActivity, ResourceProviderApi resourceProviderApi) {
        baseActivity.resourceProvider = resourceProviderApi;
    }

    public static void injectWakeLockWrapper(BaseActivity baseActivity, WakeLockWrapperApi wakeLockWrapperApi) {
        baseActivity.wakeLockWrapper = wakeLockWrapperApi;
    }
}
