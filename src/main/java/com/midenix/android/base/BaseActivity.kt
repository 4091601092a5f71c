package com.midenix.android.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.midenix.android.utils.ToastHelper
import java.lang.reflect.ParameterizedType

/**
 * Creates mViewModel and mBinding from the type arguments, sets the binding's root as content,
 * then calls initView and initData. Error messages of the view model are shown as toasts.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // types[0] must be the view model class and types[1] the binding class, in the order the
        // subclass declares them.
        val types = typeArguments(javaClass)
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)[types[0] as Class<VM>]
        // VB must have a static inflate(LayoutInflater); null is passed as the receiver because
        // the method is static.
        @Suppress("UNCHECKED_CAST")
        mBinding = (types[1] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(mBinding.root)
        mViewModel.errorResponse.observe(this) { ToastHelper.showToast(this, it) }
        // toString never gives empty text, so an exception without a message still shows a toast.
        mViewModel.exception.observe(this) { ToastHelper.showToast(this, it.message ?: it.toString()) }
        initView(savedInstanceState)
        initData()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()
}

/**
 * The type arguments of the nearest generic superclass of clazz.
 */
internal fun typeArguments(clazz: Class<*>): Array<java.lang.reflect.Type> {
    // Walks up past non-generic subclasses; with no parameterized ancestor, the cast throws once
    // the walk passes Object.
    var type = clazz.genericSuperclass
    while (type !is ParameterizedType) {
        type = (type as Class<*>).genericSuperclass
    }
    return type.actualTypeArguments
}
