package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of items kept as JSON under one key of a widget's StyleStore, with lookups by id. A
 * widget makes an anonymous subclass, e.g. {@code object : ItemStoreTool<ClipboardItem,
 * String>("clipboard__list") {}}, so the item type can be read from it; an item's id is what its
 * getId() returns.
 *
 * @param <T>  item type
 * @param <ID> id type
 */
public abstract class ItemStoreTool<T, ID> {
    public final String storeKey;
    public final Type listType;
    public final Gson gson = new Gson();

    public ItemStoreTool(String storeKey) {
        this.storeKey = storeKey;
        Type itemType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        this.listType = TypeToken.getParameterized(ArrayList.class, itemType).getType();
    }

    /**
     * All stored items in stored order; an empty list when there are none.
     */
    public List<T> getAllData(StyleStore store) {
        List<T> list = gson.fromJson(store.getString(storeKey, null), listType);
        return list == null ? new ArrayList<>() : list;
    }

    public void saveData(StyleStore store, List<T> data) {
        store.putString(storeKey, gson.toJson(data, listType));
    }

    /**
     * The item with this id, or null.
     */
    public T findById(StyleStore store, ID id) {
        for (T item : getAllData(store)) {
            if (Objects.equals(idOf(item), id)) {
                return item;
            }
        }
        return null;
    }

    public void insert(StyleStore store, T item) {
        List<T> list = getAllData(store);
        list.add(item);
        saveData(store, list);
    }

    /**
     * Replaces the stored item that has the same id; nothing is stored when there is none.
     */
    public void update(StyleStore store, T item) {
        List<T> list = getAllData(store);
        Object id = idOf(item);
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(idOf(list.get(i)), id)) {
                list.set(i, item);
                saveData(store, list);
                return;
            }
        }
    }

    /**
     * Removes the item given either as the item itself or as its id.
     */
    public void delete(StyleStore store, Object itemOrId) {
        List<T> list = getAllData(store);
        Object id = itemOrId;
        if (!list.isEmpty() && list.get(0).getClass().isInstance(itemOrId)) {
            id = idOf((T) itemOrId);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (Objects.equals(idOf(list.get(i)), id)) {
                list.remove(i);
            }
        }
        saveData(store, list);
    }

    public Object idOf(T item) {
        try {
            return item.getClass().getMethod("getId").invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(item.getClass().getName() + " has no getId()", e);
        }
    }
}
