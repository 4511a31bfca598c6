/*
 * Callback interface whose single method receives a d_2.a_2 value.
 */
package maps;

public interface OnCameraUpdateListener {
    void onCameraChange(d_2.a_2 position);
}
