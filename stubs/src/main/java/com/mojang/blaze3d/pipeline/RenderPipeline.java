// Stand-in for blaze3d's RenderPipeline: a named pipeline; the renderer itself is not here.
package com.mojang.blaze3d.pipeline;

import net.minecraft.class_2960;

public final class RenderPipeline {
    private final class_2960 location;

    private RenderPipeline(class_2960 location) {
        this.location = location;
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private class_2960 location;

        public Builder withLocation(class_2960 location) {
            this.location = location;
            return this;
        }

        public RenderPipeline build() { return new RenderPipeline(location); }
    }
}
