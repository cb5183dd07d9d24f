// Stand-in for Minecraft 1.21.11's RenderSetup (class_12247): the pipeline a render layer draws with.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public final class class_12247 {
    public final RenderPipeline pipeline;

    private class_12247(RenderPipeline pipeline) {
        this.pipeline = pipeline;
    }

    public static Builder method_75927(RenderPipeline pipeline) { return new Builder(pipeline); }

    public static final class Builder {
        private final RenderPipeline pipeline;

        private Builder(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        public class_12247 method_75938() { return new class_12247(pipeline); }
    }
}
