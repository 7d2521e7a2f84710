// Stand-in for Minecraft's SubmitNodeCollector: gathers what a frame is asked to draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.feature.CustomFeatureRenderer;
import net.neoforged.neoforge.client.submit.RenderPhaseKeys;

public class SubmitNodeCollector {
    public final List<CustomFeatureRenderer.Submit> submits = new ArrayList<>();

    public void submitSpecial(RenderPhaseKeys phase, CustomFeatureRenderer.Submit submit) {
        submits.add(submit);
    }
}
