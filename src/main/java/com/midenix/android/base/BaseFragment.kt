/*
 * Builds the fragment's view model and view binding by reflection from the subclass's two type
 * arguments, and returns the binding's root as its view. Once the view exists, error messages and
 * exceptions from the view model show as toasts, then initData runs. The view model is scoped to
 * the fragment, while the observers follow the view's lifecycle, so they end with the view and are
 * added again if it is re-created.
 */
package com.midenix.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.midenix.android.utils.QMUIStatusBarHelper
import com.midenix.android.utils.ToastHelper

/**
 * The fragment counterpart of BaseActivity: mViewModel and mBinding from the type arguments,
 * initData once the view exists.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // For a subclass declared as BaseFragment<MyVM, MyBinding>, types is [MyVM, MyBinding].
        val types = typeArguments(javaClass)
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)[types[0] as Class<VM>]
        // Calls the binding's static inflate with attach false, because the fragment adds the
        // returned root to container itself.
        @Suppress("UNCHECKED_CAST")
        mBinding = (types[1] as Class<VB>).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.errorResponse.observe(viewLifecycleOwner) { ToastHelper.showToast(requireContext(), it) }
        mViewModel.exception.observe(viewLifecycleOwner) {
            ToastHelper.showToast(requireContext(), it.message ?: it.toString())
        }
        initData()
    }

    abstract fun initData()

    /**
     * Moves the view's content below the status bar.
     */
    fun setViewPadding(view: View) {
        // Adds the status bar height to the current top padding, so each call adds it again.
        view.setPadding(
            view.paddingLeft, view.paddingTop + QMUIStatusBarHelper.getStatusbarHeight(requireContext()),
            view.paddingRight, view.paddingBottom
        )
    }
}
