/*
 * Shows the cities in a single-choice list loaded in the view's coroutine scope, and returns the
 * tapped city through the previous back-stack entry's SavedStateHandle.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import io.uployal.espressocentral.R
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * Lists the server's cities, the one chosen so far (the "cityId" argument) checked; a tap hands the
 * city's id back to the sign-up under "city" and returns there.
 */
@Injectable
class AuthCitySelectorFragment : BaseFragment() {

    /**
     * onViewCreated loads the cities with this, so it must be set before then.
     */
    lateinit var shopsInteractor: ShopsInteractor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auth_city_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = ViewCompat.requireViewById<ListView>(view, R.id.cities_list)
        viewLifecycleScope.launch {
            // A failed load gives an empty list rather than an error.
            val cities = shopsInteractor.loadCities(SignUpFragmentVM.CITIES, true).dataOrNull().orEmpty()
            // Rows keep the order of cities, so a row's position indexes cities directly.
            list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_single_choice, cities.map { it.nameNom })
            // requireArguments throws when the fragment has no arguments at all; indexOfFirst
            // gives -1 when no city matches, as when "cityId" is absent and reads as -1.
            list.setItemChecked(cities.indexOfFirst { it.id == requireArguments().getInt("cityId", -1) }, true)
            list.setOnItemClickListener { _, _, position, _ ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set("city", cities[position].id.toString())
                // Goes back to the screen that owns that back-stack entry, where the value waits
                // to be read.
                findNavController().navigateUp()
            }
        }
    }
}
