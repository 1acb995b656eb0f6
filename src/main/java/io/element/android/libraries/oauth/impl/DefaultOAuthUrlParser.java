/*
 * Builds one of many unrelated objects from a single injected provider, with an integer class id
 * choosing which. A MetroFactory is created with the provider and the id. Each invoke call asks
 * the provider for its value, casts it to the type that id's case expects and passes it to that
 * case's constructor. Both fields are final, so one factory instance always builds the same kind
 * of object, and the provider is the only state its calls share.
 */
package io.element.android.libraries.oauth.impl;

import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import io.element.android.libraries.network.interceptors.UserAgentInterceptor;
import io.element.android.libraries.preferences.impl.store.PreferencesDataStoreBinding;


import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.DoubleCheck;
import dev.zacsweers.metro.internal.Factory;

import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter;
import io.element.android.features.securebackup.impl.tools.RecoveryKeyTools;
import io.element.android.features.securebackup.impl.tools.RecoveryKeyTools$MetroFactory;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter$Factory$Impl;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationStateMachine;
import io.element.android.libraries.cachestore.impl.DatabaseCacheStore;
import io.element.android.libraries.cachestore.impl.impl.CacheDatabaseImpl;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.eventformatter.impl.ProfileChangeContentFormatter;
import io.element.android.libraries.eventformatter.impl.StateContentFormatter;
import io.element.android.libraries.matrix.impl.RustSdkMetadata;
import io.element.android.libraries.matrix.impl.analytics.DefaultGetDatabaseSizesUseCase;
import io.element.android.libraries.matrix.impl.core.RustSendHandle;
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService;
import io.element.android.libraries.matrix.impl.tracing.RustTracingService;
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService;
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory;
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories;
import io.element.android.libraries.network.RetrofitFactory;
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider;
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore;
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory;
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider;
import io.element.android.libraries.push.impl.notifications.FallbackNotificationFactory;
import io.element.android.libraries.push.impl.notifications.NotificationActionIds;
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore;
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory;
import io.element.android.libraries.push.impl.store.DefaultPushDataStore;
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider;
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseTokenGetter;
import io.element.android.libraries.pushproviders.firebase.DefaultIsPlayServiceAvailable;
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore;
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider;
import io.element.android.libraries.architecture.SyncHolder;

import java.util.Map;

import kotlin.Lazy;

/**
 * Holds only the nested factory and has no members of its own.
 */
public final class DefaultOAuthUrlParser {
/**
 * The binding factory whose output classId picks. For example, new MetroFactory(p, 16).invoke()
 * calls p.invoke(), casts the result to DefaultUserAgentProvider and returns a
 * UserAgentInterceptor with id 1.
 */
public static final class MetroFactory implements Factory {
    /**
     * The case selector read on every invoke. Ids 0 to 28 have their own case, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int classId;
    /**
     * The one dependency provider every case reads, whatever its name says. Only case 0 casts its
     * value to DefaultOAuthRedirectUrlProvider; every other case casts it to its own type.
     */
    public final Provider oAuthRedirectUrlProvider;

    /**
     * Stores both arguments as given; nothing is resolved until invoke runs.
     */
    public MetroFactory(Provider provider, int classId) {
        this.classId = classId;
        this.oAuthRedirectUrlProvider = provider;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here: each call runs the provider again and builds a fresh object, so
        // any sharing depends on the provider itself. A value of another type makes the case's
        // cast throw ClassCastException.
        switch (classId) {
            case 0:
                // Cases 0, 5, 7, 23 and 27 only wrap the resolved value in a RustSendHandle
                // through its one-argument constructor, which leaves its second field null.
                return new RustSendHandle((DefaultOAuthRedirectUrlProvider) oAuthRedirectUrlProvider.invoke());
            case 1:
                return new DefaultLogFilesRemover((DefaultBugReporter) oAuthRedirectUrlProvider.invoke());
            case 2:
                return new PreferencesDataStoreBinding((DefaultPreferencesDataStoreFactory) oAuthRedirectUrlProvider.invoke(), 2);
            case 3:
                // The second argument does not come from the provider; it is taken from
                // RecoveryKeyTools$MetroFactory.INSTANCE on each call.
                return new LeaveSpacePresenter((RustEncryptionService) oAuthRedirectUrlProvider.invoke(), (RecoveryKeyTools) RecoveryKeyTools$MetroFactory.INSTANCE.invoke());
            case 4:
                // Cases 4 and 8 use the LeaveSpacePresenter constructor that takes a number first:
                // 12 here with a SpaceSelectionStateHolder, 13 in case 8 with a
                // DatabaseSessionStore.
                return new LeaveSpacePresenter(12, (SpaceSelectionStateHolder) oAuthRedirectUrlProvider.invoke());
            case 5:
                return new RustSendHandle((UserProfilePresenter$Factory$Impl) oAuthRedirectUrlProvider.invoke());
            case 6:
                return new IncomingVerificationStateMachine((RustSessionVerificationService) oAuthRedirectUrlProvider.invoke());
            case 7:
                return new RustSendHandle((CoroutineDispatchers) oAuthRedirectUrlProvider.invoke());
            case 8:
                return new LeaveSpacePresenter(13, (DatabaseSessionStore) oAuthRedirectUrlProvider.invoke());
            case 9:
                return new DatabaseCacheStore((CacheDatabaseImpl) oAuthRedirectUrlProvider.invoke());
            case 10:
                return new ProfileChangeContentFormatter((AndroidStringProvider) oAuthRedirectUrlProvider.invoke());
            case 11:
                return new StateContentFormatter((AndroidStringProvider) oAuthRedirectUrlProvider.invoke());
            case 12:
                // A provider that is already a Lazy is passed through as it is, so use cases built
                // from it share one resolution. Otherwise DoubleCheck.lazy wraps it in a new Lazy
                // on each invoke call, and each instance resolves the dependency once on its own.
                Lazy lazy = oAuthRedirectUrlProvider instanceof Lazy ? (Lazy) oAuthRedirectUrlProvider : DoubleCheck.lazy(oAuthRedirectUrlProvider);
                return new DefaultGetDatabaseSizesUseCase(lazy);
            case 13:
                return new RustTracingService((BuildMeta) oAuthRedirectUrlProvider.invoke());
            case 14:
                return new VirtualItemFactory((DefaultDateFormatter) oAuthRedirectUrlProvider.invoke());
            case 15:
                // The map is cast raw, so its key and value types are not checked here.
                return new MediaItemPresenterFactories((Map)oAuthRedirectUrlProvider.invoke());
            case 16:
                // Id 1 is the interceptor's only id with a body: it sets the User-Agent header of
                // each request to the value read from this provider. Any other id fails on the
                // first request.
                return new UserAgentInterceptor(1,(DefaultUserAgentProvider) oAuthRedirectUrlProvider.invoke());
            case 17:
                // The SDK metadata is created fresh on each call rather than taken from the
                // provider.
                return new DefaultUserAgentProvider((BuildMeta) oAuthRedirectUrlProvider.invoke(), new RustSdkMetadata());
            case 18:
                return new DefaultPermissionsStore((DefaultPreferencesDataStoreFactory) oAuthRedirectUrlProvider.invoke());
            case 19:
                return new SyncHolder((DefaultUserPushStoreFactory) oAuthRedirectUrlProvider.invoke());
            case 20:
                return new DefaultActiveNotificationsProvider((NotificationManagerCompat) oAuthRedirectUrlProvider.invoke());
            case 21:
                // The dependency is resolved but not passed to the created instance
                oAuthRedirectUrlProvider.invoke();
                return new FallbackNotificationFactory();
            case 22:
                return new NotificationActionIds((BuildMeta) oAuthRedirectUrlProvider.invoke());
            case 23:
                return new RustSendHandle((DefaultPushDataStore) oAuthRedirectUrlProvider.invoke());
            case 24:
                return new DefaultMutableBatteryOptimizationStore((DefaultPushDataStore) oAuthRedirectUrlProvider.invoke());
            case 25:
                return new DefaultPushGatewayApiFactory((RetrofitFactory) oAuthRedirectUrlProvider.invoke(), 0);
            case 26:
                // The dependency is resolved but not passed to the created instance
                oAuthRedirectUrlProvider.invoke();
                return new DefaultFirebaseGatewayProvider();
            case 27:
                return new RustSendHandle((DefaultIsPlayServiceAvailable) oAuthRedirectUrlProvider.invoke());
            case 28:
                return new DefaultFirebaseTokenGetter((DefaultIsPlayServiceAvailable) oAuthRedirectUrlProvider.invoke());
            default:
                // Reached by every id outside 0 to 28, negative ones included. No id is rejected,
                // so an unlisted id builds this store whenever the provider's value is a
                // SharedPreferences.
                return new SharedPreferencesFirebaseStore((SharedPreferences) oAuthRedirectUrlProvider.invoke());
        }
    }
}
}
