// Stand-in for Minecraft's RenderPipelines (class_10799).
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public final class class_10799 {
    /**
     * Carries only a location; Minecraft's pipeline also holds shaders and a vertex format.
     */
    public static final RenderPipeline field_56883 =
            RenderPipeline.builder().withLocation(class_2960.method_60655("minecraft", "pipeline/gui_textured")).build();
}
