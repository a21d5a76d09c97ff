/*
 * Fragment screen for the floating ball's settings: the on/off switch, which starts and stops the
 * service and asks for overlay permission; the icon, picked from presets or the album, with its
 * size and transparency; the stay mode and click mode; three gesture actions; and an editable grid
 * panel of launch cells. Every control reads the current FloatBallConfig from FloatBallSettings. A
 * committed change goes through updateConfig, which writes a transformed copy back, and then
 * through sendSettingChangedBroadcast. Sliders only preview while moving and persist once settled.
 * onInit wires everything up, and initPanelEditor creates panelAdapter, which the drag callback
 * and updatePanelGrid rely on.
 */
package com.example.raccoon.dialogwidget.app.activity.main.floatball

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.floatwindow.FloatBallIconHelper
import com.example.raccoon.dialogwidget.app.floatwindow.FloatBallServiceUtils
import com.example.raccoon.dialogwidget.app.floatwindow.OverlayPermissionUtils
import com.example.raccoon.dialogwidget.databinding.FragmentMainFloatBallBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.jalnezo.comm.widget.global.utils.FloatBallCell
import com.jalnezo.comm.widget.global.utils.FloatBallConfig
import com.jalnezo.comm.widget.global.utils.FloatBallGestureConfig
import com.jalnezo.comm.widget.global.utils.FloatBallPanelConfig
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.global.view.IconThumbSlider
import com.dalsatec.core.utils.ToastUtils
import com.yalantis.ucrop.UCrop
import unnamed.BaseBindingFragment
import unnamed.ButtonClickAction
import unnamed.DimensionUtils
import unnamed.GlideImageEngine
import unnamed.Logger
import unnamed.PictureResultListener
import unnamed.ImageUrl

/**
 * Hosts every setting control; all edits are committed to FloatBallSettings rather than kept in
 * fragment state, except the panel adapter's live drag order.
 */
class MainFloatBallFragment : BaseBindingFragment<FragmentMainFloatBallBinding>() {

    /**
     * Set only while revertSwitch changes the switch in code, so the switch's change listener
     * ignores that change and does not start or stop the service again.
     */
    private var mIgnoreSwitchChange = false

    /**
     * One entry per configurable gesture; the key is what config.gesture and withGesture look up,
     * and the three ids tie each key to its row, label and icon views.
     */
    private val gestureEntries = listOf(
        GestureEntry("single_click", R.id.gesture_single_click, R.id.gesture_single_click_name, R.id.gesture_single_click_icon),
        GestureEntry("long_press", R.id.gesture_long_press, R.id.gesture_long_press_name, R.id.gesture_long_press_icon),
        GestureEntry("double_click", R.id.gesture_double_click, R.id.gesture_double_click_name, R.id.gesture_double_click_icon)
    )

    private var iconAdapter: FloatBallIconGridAdapter? = null
    /**
     * Assigned in initPanelEditor; panelDragCallback, persistPanelOrder and updatePanelGrid all
     * touch it, so none of them may run before that method.
     */
    private lateinit var panelAdapter: FloatBallPanelGridAdapter
    /**
     * Kept so updatePanelGrid can remove the previous spacing decoration before adding a new one;
     * null until the first grid update.
     */
    private var panelDecoration: FloatBallGridSpacingDecoration? = null
    /**
     * Last span count computed by syncIconGridSpan.
     */
    private var iconGridSpan = 0

    /**
     * Lets panel cells be reordered by long-press drag in any of the four directions; swiping is
     * disabled by passing 0 swipe flags.
     */
    private val panelDragCallback = object : ItemTouchHelper.Callback() {

        override fun isLongPressDragEnabled(): Boolean = true

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val drag =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(drag, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Adapter positions of the dragged cell and the cell it is over; moving the item in
            // the adapter on each step keeps the grid in step with the finger, while the stored
            // config is not touched until the drag ends.
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            panelAdapter.moveItem(from, to)
            return true
        }

        // Never called, because getMovementFlags grants no swipe directions.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Scales and fades only the held cell, and only when a drag starts; clearView undoes
            // the effect.
            if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.animate()
                    .scaleX(1.08f).scaleY(1.08f).alpha(0.9f)
                    .setDuration(120).start()
            }
        }

        // Called once the drag ends, so the whole new order is saved and broadcast once rather
        // than on every intermediate move.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(120).start()
            persistPanelOrder()
        }
    }

    override fun onInit() {
        val activity = requireActivity()
        val topBarLayout = vb.topBarLayout
        // Makes the top bar exactly as tall as the status bar, so the content below starts under
        // it.
        if (activity != null && topBarLayout != null) {
            val lp = topBarLayout.layoutParams
            lp.height = DimensionUtils.getStatusBarHeight(activity)
            topBarLayout.layoutParams = lp
        }

        // Each init step reads the stored config itself, so the order matters only in that
        // initPanelEditor must run before anything that touches panelAdapter.
        initSwitch()
        initIconSettings()
        initIconSelection()
        initStayMode()
        initClickMode()
        initGestureActions()
        initPanelEditor()
    }

    override fun onObserve() {}

    /**
     * Click mode 0 shows the single-action settings and 1 shows the panel editor; any other stored
     * value checks no button, and the layout then treats it like mode 1.
     */
    private fun initClickMode() {
        val mode = FloatBallSettings.getFloatBallConfig().clickMode
        if (mode == 0) {
            vb.clickModeAction.isChecked = true
        } else if (mode == 1) {
            vb.clickModePanel.isChecked = true
        }
        updateClickModeLayout()

        // The toggle group also reports the button that was unchecked, so only the newly checked
        // event is handled; the panel button maps to 1 and every other id maps to 0.
        vb.clickModeGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            val newMode = when (checkedId) {
                vb.clickModePanel.id -> 1
                else -> 0
            }
            // The config is saved before updateClickModeLayout runs, because that method reads the
            // mode back from FloatBallSettings rather than taking it as a parameter.
            updateConfig { it.copy(clickMode = newMode) }
            updateClickModeLayout()
            sendSettingChangedBroadcast()
        }
    }

    private fun updateClickModeLayout() {
        val mode = FloatBallSettings.getFloatBallConfig().clickMode
        val showAction = mode == 0
        vb.setActionLayout.visibility = if (showAction) View.VISIBLE else View.GONE
        vb.setPanleLayout.visibility = if (showAction) View.GONE else View.VISIBLE
    }

    private fun initGestureActions() {
        val config = FloatBallSettings.getFloatBallConfig()
        // For each gesture, shows the stored action's resolved name and icon, and opens the action
        // picker when the row is tapped.
        gestureEntries.forEach { entry ->
            val gesture = config.gesture(entry.gestureKey)
            Logger.d(TAG, "initGesture gesture=${entry.gestureKey} name=${gesture.name} scheme=${gesture.scheme}")
            vb.root.findViewById<TextView>(entry.nameId).text =
                LaunchUtils.resolveActionName(requireContext(), gesture.scheme, gesture.name)
            updateGestureIcon(entry, gesture.scheme, gesture.name)
            vb.root.findViewById<View>(entry.rowId).setOnClickListener {
                showGesturePicker(entry)
            }
        }
    }

    private fun initIconSelection() {
        // Picking a preset clears iconFile, so a custom album image no longer overrides it, and
        // refreshIconUI then reloads the preview and the adapter's highlighted name from the saved
        // config.
        iconAdapter = FloatBallIconGridAdapter(requireContext()).apply {
            setData(FloatBallIconHelper.ICON_NAMES)
            selectedResName = FloatBallSettings.getFloatBallConfig().iconResName
            onIconClick = { resName ->
                updateConfig { it.copy(iconResName = resName, iconFile = "") }
                refreshIconUI()
                sendSettingChangedBroadcast()
            }
        }
        vb.floatBallIconGridRv.adapter = iconAdapter
        // Recomputes the column count only when the width actually changes, not on every layout
        // pass.
        vb.floatBallIconGridRv.addOnLayoutChangeListener { view, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) {
                syncIconGridSpan(view.width)
            }
        }
        // Posted because the RecyclerView's width is still 0 before its first layout, and
        // syncIconGridSpan ignores widths of 0 or less.
        vb.floatBallIconGridRv.post {
            syncIconGridSpan(vb.floatBallIconGridRv.width)
        }
    }

    private fun initIconSettings() {
        vb.floatBallIconCustomEntry.setOnClickListener {
            // If ButtonClickAction.isAllowed returns false, the album picker does not open.
            if (!ButtonClickAction.isAllowed(requireContext())) return@setOnClickListener
            pickAlbumIcon()
        }
        val config = FloatBallSettings.getFloatBallConfig()
        val size = config.iconSize
        val alpha = config.iconAlpha

        updateIconPreview(size, alpha)
        vb.iconSizeValue.text = size.toString()
        vb.iconAlphaValue.text = alpha.toString()

        vb.iconSizeSlider.setValue(size.toFloat())
        // While dragging, only the label and preview change; the alpha is read from the stored
        // config because the alpha slider's unsaved position is not tracked here.
        vb.iconSizeSlider.addOnChangeListener { _, value, _ ->
            val v = value.toInt()
            vb.iconSizeValue.text = v.toString()
            updateIconPreview(v, FloatBallSettings.getFloatBallConfig().iconAlpha)
        }
        // Size is saved and broadcast only once the slider settles, so a drag produces one write
        // instead of one per step.
        vb.iconSizeSlider.setOnValueSettled { value ->
            updateConfig { it.copy(iconSize = value.toInt()) }
            sendSettingChangedBroadcast()
        }

        vb.iconAlphaSlider.setValue(alpha.toFloat())
        vb.iconAlphaSlider.addOnChangeListener { _, value, _ ->
            val v = value.toInt()
            vb.iconAlphaValue.text = v.toString()
            updateIconPreview(FloatBallSettings.getFloatBallConfig().iconSize, v)
        }
        // Commits the settled alpha value, mirroring the size slider.
        vb.iconAlphaSlider.setOnValueSettled { value ->
            updateConfig { it.copy(iconAlpha = value.toInt()) }
            sendSettingChangedBroadcast()
        }
    }

    private fun initPanelEditor() {
        val panel = FloatBallSettings.getFloatBallConfig().panel
        // Checks the buttons matching the stored panel before the listeners are added, so this
        // initial selection does not call resizePanel.
        selectColsButton(panel.cols)
        selectRowsButton(panel.rows)

        vb.panelColsGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            val cols = colsFromButtonId(checkedId)
            if (cols > 0) {
                // A 5-column choice is refused when ButtonClickAction.isAllowed returns false.
                // Re-checking the stored column count fires this listener again with that count,
                // and resizePanel then returns early because nothing changed.
                if (cols == 5 && !ButtonClickAction.isAllowed(requireContext())) {
                    selectColsButton(FloatBallSettings.getFloatBallConfig().panel.cols)
                    return@addOnButtonCheckedListener
                }
                resizePanel(cols, FloatBallSettings.getFloatBallConfig().panel.rows)
            }
        }
        vb.panelRowsGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            val rows = rowsFromButtonId(checkedId)
            if (rows > 0) {
                // Same gate and rollback for 5 rows as for 5 columns.
                if (rows == 5 && !ButtonClickAction.isAllowed(requireContext())) {
                    selectRowsButton(FloatBallSettings.getFloatBallConfig().panel.rows)
                    return@addOnButtonCheckedListener
                }
                resizePanel(FloatBallSettings.getFloatBallConfig().panel.cols, rows)
            }
        }

        // Cell size and gap preview by passing a modified copy of the stored panel to
        // updatePanelGrid without saving it; the second lambda saves and broadcasts when the
        // slider settles.
        initPanelSlider(
            vb.panelCellSizeSlider,
            vb.panelCellSizeValue,
            panel.cellSize,
            { v -> updatePanelGrid(FloatBallSettings.getFloatBallConfig().panel.copy(cellSize = v)) },
            { v ->
                updateConfig { it.copy(panel = it.panel.copy(cellSize = v)) }
                sendSettingChangedBroadcast()
            }
        )
        initPanelSlider(
            vb.panelGapSlider,
            vb.panelGapValue,
            panel.gap,
            { v -> updatePanelGrid(FloatBallSettings.getFloatBallConfig().panel.copy(gap = v)) },
            { v ->
                updateConfig { it.copy(panel = it.panel.copy(gap = v)) }
                sendSettingChangedBroadcast()
            }
        )

        panelAdapter = FloatBallPanelGridAdapter(requireContext()).apply {
            // Edit mode cells open the action picker on tap and clear themselves through the
            // delete button.
            editMode = true
            onCellClick = { showPanelCellPicker(it) }
            onDeleteCellClick = { deleteCellAction(it) }
        }
        ItemTouchHelper(panelDragCallback).attachToRecyclerView(vb.panelGridRv)

        // The span count starts at the stored column count; resizePanel updates it afterwards.
        val layoutManager = GridLayoutManager(requireContext(), panel.cols)
        vb.panelGridRv.layoutManager = layoutManager
        vb.panelGridRv.adapter = panelAdapter
        // The first grid render, which also adds the first spacing decoration.
        updatePanelGrid(panel)
    }

    private fun initStayMode() {
        // Stay mode 0 snaps the ball to the screen edge after a drag, 1 keeps it where it was
        // dropped; only these two values check a button.
        val mode = FloatBallSettings.getFloatBallConfig().stayMode
        if (mode == 0) {
            vb.stayModeEdge.isChecked = true
        } else if (mode == 1) {
            vb.stayModeAbsolute.isChecked = true
        }
        updateStayModeTip()

        vb.stayModeGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            val newMode = when (checkedId) {
                vb.stayModeAbsolute.id -> 1
                else -> 0
            }
            // Saved before updateStayModeTip, which reads the mode back from the settings.
            updateConfig { it.copy(stayMode = newMode) }
            updateStayModeTip()
            sendSettingChangedBroadcast()
        }
    }

    private fun initSwitch() {
        // Set before the listener is attached, so showing the stored state does not start or stop
        // the service.
        vb.floatBallSwitch.isChecked = FloatBallSettings.isFloatBallEnabled()
        vb.floatBallSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (mIgnoreSwitchChange) return@setOnCheckedChangeListener
            if (isChecked) {
                // Without overlay permission, the request callbacks decide what happens. The first
                // callback checks the switch in code, enables the setting and starts the service,
                // and it rolls both back if the start fails. The trailing callback only unchecks
                // the switch.
                if (!FloatBallServiceUtils.canDrawOverlays(requireContext())) {
                    OverlayPermissionUtils.request(requireActivity(), {
                        revertSwitch(true)
                        FloatBallSettings.setFloatBallEnabled(true)
                        if (FloatBallServiceUtils.startFloatBallService(requireContext())) {
                            ToastUtils.show("悬浮球已开启")
                        } else {
                            ToastUtils.show("悬浮窗权限已授予，但启动失败")
                            revertSwitch(false)
                            FloatBallSettings.setFloatBallEnabled(false)
                        }
                    }) {
                        revertSwitch(false)
                    }
                    return@setOnCheckedChangeListener
                }
                // With permission already granted, the setting is enabled first and then turned
                // off again if the service fails to start, so the stored flag ends up matching
                // whether the service is running.
                FloatBallSettings.setFloatBallEnabled(true)
                if (FloatBallServiceUtils.startFloatBallService(requireContext())) {
                    ToastUtils.show("悬浮球已开启")
                } else {
                    ToastUtils.show("悬浮球启动失败")
                    revertSwitch(false)
                    FloatBallSettings.setFloatBallEnabled(false)
                }
            } else {
                // Turning off always disables the setting and stops the service; no permission is
                // needed for that.
                ToastUtils.show("悬浮球已关闭")
                FloatBallSettings.setFloatBallEnabled(false)
                FloatBallServiceUtils.stopFloatBallService(requireContext())
            }
        }
    }

    // -------------------- panel --------------------

    private fun showPanelCellPicker(position: Int) {
        val config = FloatBallSettings.getFloatBallConfig()
        // A position outside the stored cells does nothing.
        val cell = config.panel.cells.getOrNull(position) ?: return

        val bundle = Bundle().apply {
            putString("serial_id", "")
            putInt("system_widget_id", 0)
            // Passes the cell's current scheme so the picker can show what is already chosen.
            putString("current_cmd", cell.scheme)
        }
        val fragment = CommLaunchTypeDialogFragment()
        fragment.arguments = bundle
        // Missing scheme or name extras become empty strings. The selection replaces only the cell
        // at this position, and the grid is rebuilt from the saved panel before the dialog closes.
        fragment.mListener = CommLaunchTypeDialogFragment.LaunchListener { dialogFragment, type, result ->
            val scheme = result.getString("scheme") ?: ""
            val name = result.getString("name") ?: ""
            Logger.d(TAG, "panel cell=$position type=$type scheme=$scheme name=$name")
            updateConfig { c ->
                val newCells = c.panel.cells.toMutableList().apply {
                    // The position was checked against the config when the picker opened, and this
                    // index relies on the cell list not having shrunk since then.
                    this[position] = FloatBallCell(scheme, name)
                }
                c.copy(panel = c.panel.copy(cells = newCells))
            }
            updatePanelGrid(FloatBallSettings.getFloatBallConfig().panel)
            sendSettingChangedBroadcast()
            dialogFragment.dismiss()
        }
        fragment.show(childFragmentManager, "CommLaunchTypeDialogFragment")
    }

    /**
     * Clears a cell by replacing it with a default FloatBallCell instead of removing it, so the
     * cell count and every other cell's position stay the same.
     */
    private fun deleteCellAction(position: Int) {
        updateConfig { c ->
            val newCells = c.panel.cells.toMutableList().apply {
                // An out-of-range position leaves the list unchanged, but the config is still
                // rewritten and the broadcast is still sent.
                if (position < this.size) this[position] = FloatBallCell()
            }
            c.copy(panel = c.panel.copy(cells = newCells))
        }
        updatePanelGrid(FloatBallSettings.getFloatBallConfig().panel)
        sendSettingChangedBroadcast()
    }

    private fun persistPanelOrder() {
        // Copies the adapter's order after a drag into fresh FloatBallCell values and saves that
        // as the panel's cell list.
        val newCells = panelAdapter.currentCells().map { FloatBallCell(it.scheme, it.name) }
        updateConfig { c -> c.copy(panel = c.panel.copy(cells = newCells)) }
        updatePanelGrid(FloatBallSettings.getFloatBallConfig().panel)
        sendSettingChangedBroadcast()
    }

    private fun resizePanel(cols: Int, rows: Int) {
        val current = FloatBallSettings.getFloatBallConfig().panel
        // Re-selecting the same size is a no-op. This is what ends the listener loop caused by the
        // rollback in the toggle listeners.
        if (current.cols == cols && current.rows == rows) return
        // The new panel is built from the stored one by resized, then saved. The grid's span count
        // is set to the new column count so the cells wrap at the right width.
        val newPanel = current.resized(cols, rows)
        updateConfig { c -> c.copy(panel = newPanel) }
        val manager = vb.panelGridRv.layoutManager as GridLayoutManager
        manager.spanCount = cols
        manager.requestLayout()
        vb.panelGridRv.layoutManager = manager
        updatePanelGrid(newPanel)
        sendSettingChangedBroadcast()
    }

    // -------------------- slider --------------------

    private fun initPanelSlider(
        slider: IconThumbSlider,
        valueTv: TextView,
        initValue: Int,
        onPreview: (Int) -> Unit,
        onCommit: (Int) -> Unit
    ) {
        // Shared setup for the panel sliders: the label follows every change, onPreview runs live
        // and onCommit runs only once the value settles.
        slider.setValue(initValue.toFloat())
        valueTv.text = initValue.toString()
        slider.addOnChangeListener { _, value, _ ->
            val v = value.toInt()
            valueTv.text = v.toString()
            onPreview(v)
        }
        slider.setOnValueSettled { value -> onCommit(value.toInt()) }
    }

    // -------------------- helpers --------------------

    private fun colsFromButtonId(id: Int): Int = when (id) {
        R.id.panel_col_2 -> 2
        R.id.panel_col_4 -> 4
        R.id.panel_col_5 -> 5
        else -> 3
    }

    /**
     * Row counterpart of colsFromButtonId, with the same fallback to 3.
     */
    private fun rowsFromButtonId(id: Int): Int = when (id) {
        R.id.panel_row_2 -> 2
        R.id.panel_row_4 -> 4
        R.id.panel_row_5 -> 5
        else -> 3
    }

    /**
     * Any column count other than 2, 4 or 5 selects the 3-column button, so an unexpected stored
     * value shows as 3.
     */
    private fun selectColsButton(cols: Int) {
        when (cols) {
            2 -> vb.panelCol2.isChecked = true
            4 -> vb.panelCol4.isChecked = true
            5 -> vb.panelCol5.isChecked = true
            else -> vb.panelCol3.isChecked = true
        }
    }

    private fun selectRowsButton(rows: Int) {
        when (rows) {
            2 -> vb.panelRow2.isChecked = true
            4 -> vb.panelRow4.isChecked = true
            5 -> vb.panelRow5.isChecked = true
            else -> vb.panelRow3.isChecked = true
        }
    }

    /**
     * Fits as many icon cells as the width allows. For example, a 1000 px width with 100 px cells
     * and 10 px gaps gives 1000 / 110 = 9 columns, while a 400 px width gives 3, which is raised
     * to MIN_ICON_SPAN (5).
     */
    private fun syncIconGridSpan(widthPx: Int) {
        if (widthPx <= 0) return
        val itemPx = resources.getDimensionPixelSize(R.dimen.float_ball_icon_cell)
        val gapPx = resources.getDimensionPixelSize(R.dimen.float_ball_icon_grid_gap)
        // The divisor is kept at least 1 so that zero-sized dimension resources cannot cause a
        // division by zero.
        val span = (widthPx / (itemPx + gapPx).coerceAtLeast(1)).coerceAtLeast(MIN_ICON_SPAN)
        // Reuses the existing GridLayoutManager, or installs one with the computed span if the
        // RecyclerView has none.
        val lm = vb.floatBallIconGridRv.layoutManager as? GridLayoutManager
            ?: GridLayoutManager(requireContext(), span).also {
                vb.floatBallIconGridRv.layoutManager = it
            }
        if (lm.spanCount != span) {
            lm.spanCount = span
        }
        iconGridSpan = span
    }

    // -------------------- icon --------------------

    private fun pickAlbumIcon() {
        // The crop is locked to a square.
        val cropOptions: UCrop.Options = UCrop.Options().apply {
            withAspectRatio(1f, 1f)
            isDragCropImages(false)
        }
        val iconFile = FloatBallIconHelper.getCustomIconFile(requireContext())

        // Opens the gallery for a single image with no camera or GIFs, cropped square. The result
        // listener receives 256 and the file from FloatBallIconHelper.getCustomIconFile.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.InstanceHolder.INSTANCE)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .setImageSpanCount(3)
            .isDisplayCamera(false)
            .isGif(false)
            .setCropEngine(PictureSelectorUCropEngine(cropOptions))
            .forResult(PictureResultListener(requireContext(), 256, iconFile, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result changes nothing. Otherwise the preset name is cleared
                    // and the icon file is set to custom.png, so the custom image is what the
                    // config points to.
                    if (result.isNullOrEmpty()) return
                    updateConfig { it.copy(iconResName = "", iconFile = "custom.png") }
                    refreshIconUI()
                    sendSettingChangedBroadcast()
                }

                override fun onCancel() {}
            }))
    }

    /**
     * Re-reads the saved config, so it reflects whichever of a preset or a custom file was stored
     * last.
     */
    fun refreshIconUI() {
        val config = FloatBallSettings.getFloatBallConfig()
        updateIconPreview(config.iconSize, config.iconAlpha)
        iconAdapter?.selectedResName = config.iconResName
    }

    // -------------------- gesture --------------------

    private fun showGesturePicker(entry: GestureEntry) {
        // Configuring the double click gesture is gated behind this check
        if ("double_click" == entry.gestureKey &&
            !ButtonClickAction.isAllowed(requireContext())
        ) {
            return
        }
        // Reached only if the gate above lets the double-click gesture through; the other gestures
        // are never gated.
        Logger.d(TAG, "showGesturePicker gesture=${entry.gestureKey} rowId=${entry.rowId}")
        val bundle = Bundle().apply {
            putString("serial_id", "")
            putInt("system_widget_id", 0)
            // Passes the gesture's stored scheme to the picker as the current command.
            putString(
                "current_cmd",
                FloatBallSettings.getFloatBallConfig().gesture(entry.gestureKey).scheme
            )
        }
        val fragment = CommLaunchTypeDialogFragment()
        fragment.arguments = bundle
        // On selection, the gesture is saved through withGesture. The row's label and icon are
        // then updated straight from the picked scheme and name rather than re-read from the
        // config.
        fragment.mListener = CommLaunchTypeDialogFragment.LaunchListener { dialogFragment, type, result ->
            val scheme = result.getString("scheme") ?: ""
            val name = result.getString("name") ?: ""
            Logger.d(TAG, "onLaunchTypeSelect gesture=${entry.gestureKey} type=$type scheme=$scheme name=$name")
            updateConfig { config ->
                config.withGesture(entry.gestureKey, FloatBallGestureConfig(scheme, name))
            }
            vb.root.findViewById<TextView>(entry.nameId).text =
                LaunchUtils.resolveActionName(requireContext(), scheme, name)
            updateGestureIcon(entry, scheme, name)
            sendSettingChangedBroadcast()
            dialogFragment.dismiss()
        }
        fragment.show(childFragmentManager, "CommLaunchTypeDialogFragment")
    }

    // -------------------- preview / visual --------------------

    private fun updateIconPreview(size: Int, alpha: Int) {
        // The stored size is in dp and the stored alpha is a percentage. For example, size 48 at
        // density 3 gives a 144 px square, and alpha 60 gives a view alpha of 0.6.
        val density = resources.displayMetrics.density
        val dp = size * density
        val lp = vb.floatBallIconPreview.layoutParams
        lp.width = (dp).toInt()
        lp.height = lp.width
        vb.floatBallIconPreview.layoutParams = lp
        vb.floatBallIconPreview.alpha = alpha / 100f

        // The icon is loaded from the saved config, so it only reflects what has been committed,
        // even while a slider is moving.
        val config = FloatBallSettings.getFloatBallConfig()
        FloatBallIconHelper.loadIcon(
            requireContext(),
            vb.floatBallIconPreview,
            config.iconResName,
            config.iconFile
        )
    }

    /**
     * Rebuilds the panel grid from a panel config, which is either the saved one or a preview copy
     * from a slider. Cell size and gap are converted from dp to px; for example, a gap of 8 at
     * density 2.5 gives 20 px.
     */
    private fun updatePanelGrid(panel: FloatBallPanelConfig) {
        val density = resources.displayMetrics.density
        val cellSizePx = (panel.cellSize * density).toInt()
        val cells = panel.cells.map { FloatBallPanelGridAdapter.CellData(it.scheme, it.name) }
        panelAdapter.setData(cells, cellSizePx)
        // The old decoration is removed first because RecyclerView applies every added decoration,
        // so otherwise the spacing would add up on each update.
        panelDecoration?.let { vb.panelGridRv.removeItemDecoration(it) }
        panelDecoration = FloatBallGridSpacingDecoration(panel.cols, (panel.gap * density).toInt())
        vb.panelGridRv.addItemDecoration(panelDecoration!!)
    }

    private fun updateStayModeTip() {
        // Only mode 1 gets the stay-in-place text; every other value gets the edge-snapping text.
        val mode = FloatBallSettings.getFloatBallConfig().stayMode
        vb.stayModeTip.text = if (mode == 1) {
            "悬浮球将停留在拖动位置"
        } else {
            "停止拖拽悬浮球后自动吸附屏幕边缘"
        }
    }

    /**
     * Draws a gesture's icon in one of three ways. An empty scheme clears the icon. A scheme
     * containing "://" is treated as a launch type and gets that type's icon tinted on its type's
     * colour. Any other scheme is loaded as an image through Glide.
     */
    private fun updateGestureIcon(
        entry: GestureEntry,
        scheme: String,
        name: String,
    ) {
        val iconView = vb.root.findViewById<ImageView>(entry.iconId)
        if (scheme.isEmpty()) {
            iconView.setImageDrawable(null)
            iconView.background = null
            return
        }
        if (scheme.contains("://")) {
            val launchType = LaunchUtils.resolveLaunchType(scheme)
            iconView.setImageResource(CommLaunchTypeDialogFragment.getIconRes(launchType))
            // The rounded background is tinted with the launch type's colour and the glyph is
            // drawn white on top.
            iconView.setBackgroundResource(R.drawable.drawable_bubble_bg_radius_08dp_white)
            iconView.backgroundTintList = ColorStateList.valueOf(
                requireContext().getColor(CommLaunchTypeDialogFragment.getColorRes(launchType))
            )
            iconView.setColorFilter(Color.WHITE)
            val padding =
                resources.getDimensionPixelSize(R.dimen.float_ball_launch_icon_padding)
            iconView.setPadding(padding, padding, padding, padding)
        } else {
            // The same ImageView may have been styled by the launch-type branch for an earlier
            // choice, so its filter, background and padding are reset before the image loads.
            iconView.setImageDrawable(null)
            iconView.background = null
            iconView.colorFilter = null
            iconView.setPadding(0, 0, 0, 0)
            Glide.with(this@MainFloatBallFragment)
                .load(ImageUrl(scheme))
                .into(iconView)
        }
    }

    // -------------------- broadcast --------------------

    fun sendSettingChangedBroadcast() {
        // The broadcast is limited to this app's own package. Every committed setting change ends
        // with this call.
        val intent = Intent("com.example.raccoon.dialogwidget.action.FLOAT_BALL_SETTING_CHANGED")
        intent.setPackage(requireContext().packageName)
        requireContext().sendBroadcast(intent)
    }

    // -------------------- prefs --------------------

    fun updateConfig(transform: (FloatBallConfig) -> FloatBallConfig) {
        val cur = FloatBallSettings.getFloatBallConfig()
        val next = transform(cur)
        FloatBallSettings.prefs.putString(
            "float_ball_config",
            FloatBallConfig.toJson(next)
        )
    }

    /**
     * Changes the switch in code with the listener muted, so the change does not act as a user
     * toggle.
     */
    private fun revertSwitch(checked: Boolean) {
        mIgnoreSwitchChange = true
        vb.floatBallSwitch.isChecked = checked
        mIgnoreSwitchChange = false
    }

    /**
     * Links a gesture key to its row, label and icon view ids; the key must be one that
     * config.gesture and withGesture accept.
     */
    data class GestureEntry(
        val gestureKey: String,
        val rowId: Int,
        val nameId: Int,
        val iconId: Int
    )

    companion object {
        private const val TAG = "MainFloatBallFragment"

        /**
         * Lower bound on the icon grid's column count, however narrow the RecyclerView is.
         */
        private const val MIN_ICON_SPAN = 5
    }
}
