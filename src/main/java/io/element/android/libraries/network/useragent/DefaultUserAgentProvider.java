package io.element.android.libraries.network.useragent;

import io.element.android.features.share.impl.ShareViewKt$$ExternalSyntheticLambda2;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.matrix.impl.RustSdkMetadata;

import kotlin.SynchronizedLazyImpl;

public final class DefaultUserAgentProvider {
    public final BuildMeta buildMeta;
    public final SynchronizedLazyImpl userAgent$delegate;

    public DefaultUserAgentProvider(BuildMeta buildMeta, RustSdkMetadata rustSdkMetadata) {
        this.buildMeta = buildMeta;
        // The user agent is computed on first access and then reused. SynchronizedLazyImpl makes
        // that single computation thread-safe.
        this.userAgent$delegate = new SynchronizedLazyImpl(new ShareViewKt$$ExternalSyntheticLambda2(24, this));
    }
}
