/*
 * Declares the bindings of three onboarding layouts as bare ViewDataBinding subclasses. Each takes
 * only its component and root, and each passes 0 observed local fields.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

// The three onboarding pages: no variables, and their bindings keep no views.

abstract class FragmentLoyaltyOnboardingBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0)

abstract class FragmentMapOnboardingBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0)

abstract class FragmentMenuOnboardingBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0)
