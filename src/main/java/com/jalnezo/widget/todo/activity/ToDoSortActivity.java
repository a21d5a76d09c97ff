package com.jalnezo.widget.todo.activity;

import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.feature.CommSortFeature;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceUtils;
import unnamed.ItemListAdapter.ItemData;
import unnamed.Logger;
import unnamed.StyleStore;
import unnamed.WidgetRenderResource;

public class ToDoSortActivity extends ListSortActivity {
    public String widgetSerialId;

    @Override
    public final ArrayList<ItemData> loadSortItems() {
        // Read from the "_widget_serial_id" extra; in the shown code it is only logged.
        widgetSerialId = getIntent().getStringExtra("_widget_serial_id");
        Logger.log("mWidgetSerialId=" + widgetSerialId);
        CommDesignViewModel designViewModel = getApplicationScopeViewModel(CommDesignViewModel.class);
        WidgetRenderResource resource = designViewModel.newResource(true);
        // With no resource, the sort screen gets an empty list.
        if (resource == null) return new ArrayList<>();
        boolean isPositiveSort = CommSortFeature.isSortAscending(resource.config); //获取当前排序方式
        List<ToDoItemBean> datas = ListTodoWidget.TodoStoreTool.getAllData(resource.getStoredData());
        DeviceUtils.sortByPriority(datas, isPositiveSort);
        ArrayList<ItemData> itemDatas = new ArrayList<>();
        for (ToDoItemBean bean : datas) {
            ItemData data = new ItemData();
            data.title = bean.getTitle();
            // The bean itself is kept as value so applySortItems can cast it back without a
            // lookup.
            data.value = bean;
            itemDatas.add(data);
        }
        return itemDatas;
    }

    @Override
    public final void applySortItems(List<ItemData> items) {
        CommDesignViewModel designViewModel = getApplicationScopeViewModel(CommDesignViewModel.class);
        // A fresh resource is requested again; if it is null, the method returns without saving or
        // finishing.
        WidgetRenderResource resource = designViewModel.newResource(true);
        if (resource == null){
            return;
        }
        StyleStore storage = resource.getStoredData();
        ArrayList<ToDoItemBean> beans = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            final ItemData data = items.get(i);
            ToDoItemBean bean = (ToDoItemBean) data.value;
            // Sort numbers are 1-based by position, e.g. the third row gets 3; setSort's return
            // value is what gets stored.
            beans.add(bean.setSort(i + 1));
        }
        ListTodoWidget.TodoStoreTool.saveData(storage, beans); //保存Item排序
        finishAndRemoveTask();
    }
}
