/*
 * Supplies this fragment's view in two steps. onCreateView calls setUpDataBinding and returns
 * mBinding.root as the view. onViewCreated lets the superclass handle the new view first, and only
 * then calls setupFlags.
 */
package ro.privavel.mydigi.ui.wifi.fragments.diagnoze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class GeneralResponseFragment : GeneralResponseFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /** Data binding */
        setUpDataBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /** Flags */
        setupFlags()
    }
}
