// Stand-in for LWJGL 2's GL11 (the game's OpenGL binding; nothing is drawn here, every call does nothing).
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_POINTS = 0x0;
    public static final int GL_LINES = 0x1;
    public static final int GL_LINE_LOOP = 0x2;
    public static final int GL_LINE_STRIP = 0x3;
    public static final int GL_TRIANGLES = 0x4;
    public static final int GL_TRIANGLE_STRIP = 0x5;
    public static final int GL_TRIANGLE_FAN = 0x6;
    public static final int GL_QUADS = 0x7;
    public static final int GL_POLYGON = 0x9;
    public static final int GL_DEPTH_BUFFER_BIT = 0x100;
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_SRC_ALPHA = 0x302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_LINE_SMOOTH = 0xB20;
    public static final int GL_CULL_FACE = 0xB44;
    public static final int GL_LIGHTING = 0xB50;
    public static final int GL_DEPTH_TEST = 0xB71;
    public static final int GL_ALPHA_TEST = 0xBC0;
    public static final int GL_BLEND = 0xBE2;
    public static final int GL_LINE_SMOOTH_HINT = 0xC52;
    public static final int GL_POLYGON_SMOOTH_HINT = 0xC53;
    public static final int GL_TEXTURE_2D = 0xDE1;
    public static final int GL_NICEST = 0x1102;
    public static final int GL_FLAT = 0x1D00;
    public static final int GL_SMOOTH = 0x1D01;
    public static final int GL_GREATER = 0x204;
    public static final int GL_LEQUAL = 0x203;
    public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    public static final int GL_LINEAR = 0x2601;
    public static final int GL_NEAREST = 0x2600;

    /**
     * Texture names come from this counter rather than from the driver as in LWJGL.
     */
    private static int nextTexture = 1;

    /**
     * Empty like the other void methods here, so nothing reaches OpenGL, whereas LWJGL forwards
     * each call to the driver.
     */
    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glColor3f(float red, float green, float blue) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glLineWidth(float width) {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glVertex2d(double x, double y) {
    }

    public static void glVertex2f(float x, float y) {
    }

    public static void glVertex3d(double x, double y, double z) {
    }

    public static void glTexCoord2f(float s, float t) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glHint(int target, int mode) {
    }

    public static void glShadeModel(int mode) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glBindTexture(int target, int texture) {
    }

    public static void glTexParameteri(int target, int pname, int param) {
    }

    /**
     * Returns 1, 2, 3 and so on, and never reuses a deleted name as OpenGL may.
     */
    public static int glGenTextures() {
        return nextTexture++;
    }

    /**
     * Ignores its argument, whereas OpenGL would free the texture.
     */
    public static void glDeleteTextures(int texture) {
    }
}
