// Stand-in for GPUImage's threshold edge detection filter (GPUImage needs OpenGL, which
// Robolectric has not): Sobel edges on the CPU, edges black, the rest white.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageThresholdEdgeDetectionFilter {

    // Sobel magnitude on luminance 0..1 at which a pixel counts as an edge.
    private float threshold = 0.5f;

    public int[] apply(int[] pixels, int width, int height) {
        float[] lum = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            lum[i] = (0.299f * ((p >> 16) & 0xFF) + 0.587f * ((p >> 8) & 0xFF) + 0.114f * (p & 0xFF)) / 255f;
        }
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            // Neighbours past the border repeat the border pixel.
            int up = Math.max(y - 1, 0) * width;
            int row = y * width;
            int down = Math.min(y + 1, height - 1) * width;
            for (int x = 0; x < width; x++) {
                int l = Math.max(x - 1, 0);
                int r = Math.min(x + 1, width - 1);
                float gx = lum[up + r] + 2 * lum[row + r] + lum[down + r]
                        - lum[up + l] - 2 * lum[row + l] - lum[down + l];
                float gy = lum[down + l] + 2 * lum[down + x] + lum[down + r]
                        - lum[up + l] - 2 * lum[up + x] - lum[up + r];
                out[row + x] = Math.sqrt(gx * gx + gy * gy) >= threshold ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return out;
    }
}
