// Stand-in for GPUImage (its renderer needs EGL/OpenGL ES, which a JVM lacks): only the members this app calls.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * A filter: the plain one leaves the image as it is. The stand-in renders none, so the filters
 * carry no shader or parameters.
 */
public class GPUImageFilter {
}
