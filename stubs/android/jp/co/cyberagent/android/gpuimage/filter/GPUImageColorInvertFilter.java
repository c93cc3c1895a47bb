// Stand-in for GPUImage (its renderer needs EGL/OpenGL ES, which a JVM lacks): only the members this app calls.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorInvertFilter extends GPUImageFilter {
}
