// Stand-in for NeoForge's RenderPhaseKeys: the points in a frame where submitted geometry is drawn.
package net.neoforged.neoforge.client.submit;

public enum RenderPhaseKeys {
    AFTER_TERRAIN
}
