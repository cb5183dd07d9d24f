// The host's part: stands in for Mixin's weaving. Reads a mod's mixin config and runs its @Inject
// and @ModifyVariable handlers, unwoven, where the game would reach them.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Hooks {
    private record Handler(Object mixin, Method method, String at, boolean inject) {}

    /**
     * The key is the target's class name, a dot, then the method name; handlers in one list run in
     * the order load added them.
     */
    private final Map<String, List<Handler>> handlers = new HashMap<>();

    /**
     * Loads the handlers of every mixin that the config lists for the client. @Mixin is not kept
     * at run time, so its targets are read from the class file.
     */
    public void load(String config) throws Exception {
        ClassLoader loader = Hooks.class.getClassLoader();
        JsonObject json;
        try (var in = loader.getResourceAsStream(config)) {
            json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String pkg = json.get("package").getAsString();
        for (JsonElement name : json.getAsJsonArray("client")) {
            Class<?> mixinClass = Class.forName(pkg + "." + name.getAsString());
            ClassNode node = new ClassNode();
            try (var in = loader.getResourceAsStream(mixinClass.getName().replace('.', '/') + ".class")) {
                new ClassReader(in).accept(node, 0);
            }
            // The first invisible annotation is taken as @Mixin. ASM stores annotation values as
            // alternating names and values, so the entry after "value" is the list of targets,
            // each one an ASM Type.
            AnnotationNode annotation = node.invisibleAnnotations.get(0);
            List<?> targets = (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1);
            // One instance per mixin class is shared by all its non-static handlers, so the class
            // needs a no-argument constructor.
            Object mixin = mixinClass.getDeclaredConstructor().newInstance();
            for (Method method : mixinClass.getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                ModifyVariable modify = method.getAnnotation(ModifyVariable.class);
                if (inject == null && modify == null) continue;
                // Without this, a private handler would fail in invoke with
                // IllegalAccessException, which invoke turns into IllegalStateException.
                method.setAccessible(true);
                Object owner = Modifier.isStatic(method.getModifiers()) ? null : mixin;
                // Only the first @At of an @Inject is used.
                String at = inject != null ? inject.at()[0].value() : modify.at().value();
                // A handler is registered once for every pair of target class and method name; two
                // targets and one method name give two entries.
                for (Object target : targets) {
                    for (String targetMethod : inject != null ? inject.method() : modify.method()) {
                        handlers.computeIfAbsent(((Type) target).getClassName() + "." + targetMethod, k -> new ArrayList<>())
                                .add(new Handler(owner, method, at, inject != null));
                    }
                }
            }
        }
    }

    private List<Handler> of(Class<?> target, String method) {
        return handlers.getOrDefault(target.getName() + "." + method, List.of());
    }

    /** Runs the @Inject handlers at HEAD or TAIL of the method; true when one cancelled it. */
    public boolean inject(Class<?> target, String method, String at, Object... args) {
        // All handlers at this point share one cancellable CallbackInfo, so a cancel is still
        // reported after the remaining handlers run; later handlers are not skipped.
        CallbackInfo ci = new CallbackInfo(method, true);
        for (Handler handler : of(target, method)) {
            if (!handler.inject || !handler.at.equals(at)) continue;
            // The arguments are cut or padded with null to the handler's parameter count, and the
            // last slot is replaced by the CallbackInfo. For example, two arguments and a
            // three-parameter handler give (arg0, arg1, ci), and a one-parameter handler gets only
            // ci.
            Object[] call = Arrays.copyOf(args, handler.method.getParameterCount());
            call[call.length - 1] = ci;
            invoke(handler, call);
        }
        return ci.isCancelled();
    }

    /** Runs the method between its HEAD and TAIL handlers; a cancel at HEAD skips the rest. */
    public void around(Class<?> target, String method, Runnable body, Object... args) {
        // The TAIL result is dropped, so a cancel at TAIL has no effect.
        if (inject(target, method, "HEAD", args)) return;
        body.run();
        inject(target, method, "TAIL", args);
    }

    /** Runs the @ModifyVariable handlers of the method on an argument; the value they end with. */
    @SuppressWarnings("unchecked")
    public <T> T modify(Class<?> target, String method, T value, Object... args) {
        for (Handler handler : of(target, method)) {
            if (handler.inject) continue;
            // The handler gets the current value first, then as many extra arguments as it has
            // remaining parameters. If it declares more than args supplies, arraycopy throws
            // IndexOutOfBoundsException.
            Object[] call = new Object[handler.method.getParameterCount()];
            call[0] = value;
            System.arraycopy(args, 0, call, 1, call.length - 1);
            // Each handler's return value becomes the value handed to the next.
            value = (T) invoke(handler, call);
        }
        return value;
    }

    private static Object invoke(Handler handler, Object[] args) {
        try {
            return handler.method.invoke(handler.mixin, args);
        } catch (ReflectiveOperationException e) {
            // A failed access and an exception thrown inside the handler (wrapped in
            // InvocationTargetException) both surface here as IllegalStateException, named after
            // the method.
            throw new IllegalStateException(handler.method.toString(), e);
        }
    }
}
