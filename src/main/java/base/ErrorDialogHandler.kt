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
 * A fragment whose view is the binding inflateBinding makes, pulled to refresh through
 * swipeRefreshLayout, which calls onRefresh. The binding is there between onCreateView and
 * onDestroyView.
 */
abstract class ErrorDialogHandler<B : ViewBinding>(@LayoutRes layout: Int) : Fragment(layout) {
    private var _binding: B? = null
    protected val binding: B get() = _binding!!

    abstract val swipeRefreshLayout: SwipeRefreshLayout

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun onRefresh()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
