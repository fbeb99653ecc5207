package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/**
 * A screen built on its view binding, with pull to refresh calling onRefresh. A screen makes its binding in
 * inflate or in inflateBinding (both names are written); the binding lives from onCreateView to onDestroyView.
 */
abstract class BaseBindingFragment<B : ViewBinding>(@LayoutRes layout: Int) : Fragment(layout), SwipeRefreshLayout.OnRefreshListener {
    private var bindingOrNull: B? = null
    protected val binding: B get() = bindingOrNull!!

    protected abstract val swipeRefreshLayout: SwipeRefreshLayout

    open fun inflate(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflate(inflater, container)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container).also { bindingOrNull = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }
}
