package io.element.android.libraries.network.useragent;

import io.element.android.features.share.impl.ShareViewKt$$ExternalSyntheticLambda2;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.matrix.impl.RustSdkMetadata;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DefaultUserAgentProvider {
    public final BuildMeta buildMeta;
    public final Lazy userAgent$delegate;

    public DefaultUserAgentProvider(BuildMeta buildMeta, RustSdkMetadata rustSdkMetadata) {
        this.buildMeta = buildMeta;
        // The user agent is computed on first access and then reused. A synchronized lazy makes
        // that single computation thread-safe.
        this.userAgent$delegate = LazyKt.lazy(new ShareViewKt$$ExternalSyntheticLambda2(24, this));
    }
}
