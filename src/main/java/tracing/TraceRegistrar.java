/*
 * Rebuilds a registrar's component list so that each component with a non-null i() value runs its
 * h().a(container) call between Tracer.begin and Tracer.end.
 */
package tracing;

import b2.c_2;
import b2.e_2;
import b2.j_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * 为所有带名称的 Component 包装工厂，使其创建实例时处于追踪区段内。
 */
public class TraceRegistrar implements j_2 {

    /**
     * Tracer.end runs in finally, so the section closes even when the call throws.
     */
    private static Object runTraced(String name, c_2 original, e_2 container) {
        try {
            Tracer.begin(name);
            return original.h().a(container);
        } finally {
            Tracer.end();
        }
    }

    @Override
    public List a(ComponentRegistrar registrar) {
        List originals = registrar.getComponents();
        List traced = new ArrayList();
        for (Object obj : originals) {
            c_2 c = (c_2) obj;
            final String name = c.i();
            // Components whose i() is null are passed through unchanged, and the list keeps its
            // original order.
            if (name != null) {
                final c_2 original = c;
                c = c.t(container -> runTraced(name, original, container));
            }
            traced.add(c);
        }
        return traced;
    }
}
