package com.solrilia.kitchenstories.common.util;

import unnamed.a30;
import unnamed.ff1;
import unnamed.iq3;
import unnamed.su0;
import unnamed.ty2;

public final class FlowExtensionsKt$collect$$inlined$collect$1 implements su0<Object> {
    ty2 collector;

    @Override
    public Object a(Object value, a30<? super iq3> continuation) {
        Object result = this.collector.k(value, continuation);
        if (result == ff1.c()) {
            return result;
        }
        return iq3.a;
    }
}
