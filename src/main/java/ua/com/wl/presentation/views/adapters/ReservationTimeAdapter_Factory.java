/*
 * Creates a ReservationTimeAdapter that takes no dependencies.
 */
package ua.com.wl.presentation.views.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReservationTimeAdapter_Factory implements Factory<ReservationTimeAdapter> {
  @Override
  public final ReservationTimeAdapter get() {
    // A new adapter is returned on every call.
    return new ReservationTimeAdapter();
  }
}
