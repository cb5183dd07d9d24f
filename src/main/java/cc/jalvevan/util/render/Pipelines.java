package cc.jalvevan.util.render;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.class_2960;

/** The pipelines of the client's world-space quads and lines. */
public final class Pipelines {

    public static final RenderPipeline GLOBAL_QUADS_PIPELINE = RenderPipeline.builder()
            .withLocation(class_2960.method_60655("fros", "pipeline/global_quads")).build();

    public static final RenderPipeline GLOBAL_LINES_PIPELINE = RenderPipeline.builder()
            .withLocation(class_2960.method_60655("fros", "pipeline/global_lines")).build();

    private Pipelines() {}
}
