/*
 * Callback interface whose one method is handed a GoogleMap.
 */
package maps;

public interface MapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
