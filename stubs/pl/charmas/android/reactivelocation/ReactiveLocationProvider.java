// Small working replacement for pl.charmas ReactiveLocationProvider (not served here): an RxJava 1
// Observable of fixes from the platform LocationManager, following the request's priority
// (high accuracy: GPS; balanced or low power: network; no power: passive), interval and smallest
// displacement. Updates run on the main looper until the subscriber unsubscribes; a missing
// location permission arrives as onError.
package pl.charmas.android.reactivelocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import rx.Emitter;
import rx.Observable;

public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressLint("MissingPermission")
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            LocationListener listener = emitter::onNext;
            try {
                manager.requestLocationUpdates(provider(request.getPriority()), request.getInterval(),
                        request.getSmallestDisplacement(), listener, Looper.getMainLooper());
                emitter.setCancellation(() -> manager.removeUpdates(listener));
            } catch (SecurityException | IllegalArgumentException e) {
                emitter.onError(e);
            }
        }, Emitter.BackpressureMode.LATEST);
    }

    private static String provider(int priority) {
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY: return LocationManager.GPS_PROVIDER;
            case LocationRequest.PRIORITY_NO_POWER: return LocationManager.PASSIVE_PROVIDER;
            default: return LocationManager.NETWORK_PROVIDER;
        }
    }
}
