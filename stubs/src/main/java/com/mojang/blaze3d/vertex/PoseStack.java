// Stand-in for Blaze3D's PoseStack: the camera's transform, here always the identity.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private final Pose pose = new Pose();

    public Pose last() {
        return pose;
    }

    public static final class Pose {
        /**
         * Here copy gives a blank Pose, whereas Blaze3D's copies the matrices.
         */
        public Pose copy() {
            return new Pose();
        }
    }
}
