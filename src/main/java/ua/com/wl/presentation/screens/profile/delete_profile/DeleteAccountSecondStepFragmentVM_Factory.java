/*
 * Creates DeleteAccountSecondStepFragmentVM instances by storing providers for the application,
 * auth interactor and validator, and resolving all three each time get is called.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.utils.Validator;

/**
 * The three provider fields are final and set only in the constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountSecondStepFragmentVM_Factory implements Factory<DeleteAccountSecondStepFragmentVM> {
  public final Provider<Application> applicationProvider;

  public final Provider<AuthInteractor> authInteractorProvider;

  public final Provider<Validator> validatorProvider;

  public DeleteAccountSecondStepFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<AuthInteractor> authInteractorProvider,
      dagger.internal.Provider<Validator> validatorProvider) {
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public final DeleteAccountSecondStepFragmentVM get() {
    // A new view model is built on every call, with arguments in the constructor's order.
    return new DeleteAccountSecondStepFragmentVM(applicationProvider.get(), authInteractorProvider.get(), validatorProvider.get());
  }
}
