package common.framework.core.base.state.callback

import com.kingja.loadsir.callback.Callback
import com.quabelio.app.pmteacher.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
