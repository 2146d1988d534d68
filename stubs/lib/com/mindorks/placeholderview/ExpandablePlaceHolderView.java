/*
 * Stand-in for ExpandablePlaceHolderView of the PlaceHolderView library
 * (com.mindorks.placeholderview), which no registry here serves. Written from the app's callers
 * (ui/agri_tech and views/viewholders/AgriTechCategory*View), with only the members they use.
 *
 * A list of annotated item objects: each row is inflated from its class's @Layout, its @View and
 * @Toggle fields are set to the row's views, @ParentPosition/@ChildPosition are filled and
 * @Resolve is called. A @Parent item owns the items added after it until the next parent; its
 * children show only while it is expanded, and tapping its @Toggle view expands or collapses it,
 * then calls its @Expand or @Collapse method.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.mindorks.placeholderview.annotations.expand.ChildPosition;
import com.mindorks.placeholderview.annotations.expand.Collapse;
import com.mindorks.placeholderview.annotations.expand.Expand;
import com.mindorks.placeholderview.annotations.expand.Parent;
import com.mindorks.placeholderview.annotations.expand.ParentPosition;
import com.mindorks.placeholderview.annotations.expand.SingleTop;
import com.mindorks.placeholderview.annotations.expand.Toggle;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This stub extends RecyclerView directly and offers only addView for items, whereas the library's
 * class extends PlaceHolderView, which also has methods such as removeView and removeAllViews for
 * taking items out of the list. Here, nothing removes an item once it has been added.
 */
public class ExpandablePlaceHolderView extends RecyclerView {

    /** A parent and the items added after it. */
    private static class Group {
        final Object parent;
        final List<Object> children = new ArrayList<>();
        boolean expanded;

        Group(Object parent) {
            this.parent = parent;
        }
    }

    private final List<Group> groups = new ArrayList<>();
    private final List<Object> rows = new ArrayList<>();
    private final List<Class<?>> types = new ArrayList<>();
    /** Which row is showing each item right now, so callbacks reach only bound items. */
    private final Map<Object, Holder> bound = new HashMap<>();

    public ExpandablePlaceHolderView(Context context) {
        this(context, null);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ItemAdapter());
    }

    /** Adds a parent, or a child of the last parent added. */
    public void addView(Object item) {
        if (item.getClass().isAnnotationPresent(Parent.class) || groups.isEmpty()) {
            groups.add(new Group(item));
        } else {
            groups.get(groups.size() - 1).children.add(item);
        }
        int before = rows.size();
        rebuildRows();
        getAdapter().notifyItemRangeInserted(before, rows.size() - before);
    }

    private void rebuildRows() {
        rows.clear();
        for (Group group : groups) {
            rows.add(group.parent);
            if (group.expanded) {
                rows.addAll(group.children);
            }
        }
    }

    private Group groupOf(Object item) {
        for (Group group : groups) {
            if (group.parent == item || group.children.contains(item)) {
                return group;
            }
        }
        return null;
    }

    private void toggle(Group group) {
        if (!group.expanded && group.parent.getClass().isAnnotationPresent(SingleTop.class)) {
            for (Group other : groups) {
                if (other != group && other.expanded) {
                    setExpanded(other, false);
                }
            }
        }
        setExpanded(group, !group.expanded);
    }

    private void setExpanded(Group group, boolean expanded) {
        int position = rows.indexOf(group.parent);
        group.expanded = expanded;
        rebuildRows();
        if (expanded) {
            getAdapter().notifyItemRangeInserted(position + 1, group.children.size());
        } else {
            getAdapter().notifyItemRangeRemoved(position + 1, group.children.size());
        }
        if (bound.containsKey(group.parent)) {
            setPositions(group.parent);
            call(group.parent, expanded ? Expand.class : Collapse.class);
        }
    }

    private void setPositions(Object item) {
        Group group = groupOf(item);
        int parentPosition = groups.indexOf(group);
        int childPosition = group.parent == item ? rows.indexOf(item) : group.children.indexOf(item);
        for (Field field : item.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ParentPosition.class)) {
                set(field, item, parentPosition);
            } else if (field.isAnnotationPresent(ChildPosition.class)) {
                set(field, item, childPosition);
            }
        }
    }

    private static void set(Field field, Object item, Object value) {
        try {
            field.setAccessible(true);
            field.set(item, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void call(Object item, Class<? extends Annotation> annotation) {
        for (Method method : item.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                try {
                    method.setAccessible(true);
                    method.invoke(item);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static class Holder extends ViewHolder {
        Object item;

        Holder(android.view.View view) {
            super(view);
        }
    }

    private class ItemAdapter extends Adapter<Holder> {

        @Override
        public int getItemViewType(int position) {
            Class<?> type = rows.get(position).getClass();
            if (!types.contains(type)) {
                types.add(type);
            }
            return types.indexOf(type);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = types.get(viewType).getAnnotation(Layout.class).value();
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            if (holder.item != null) {
                bound.remove(holder.item);
            }
            Object item = rows.get(position);
            holder.item = item;
            bound.put(item, holder);
            for (Field field : item.getClass().getDeclaredFields()) {
                View view = field.getAnnotation(View.class);
                Toggle toggle = field.getAnnotation(Toggle.class);
                if (view != null) {
                    set(field, item, holder.itemView.findViewById(view.value()));
                } else if (toggle != null) {
                    android.view.View toggleView = holder.itemView.findViewById(toggle.value());
                    set(field, item, toggleView);
                    final Group group = groupOf(item);
                    toggleView.setOnClickListener(v -> toggle(group));
                }
            }
            setPositions(item);
            call(item, Resolve.class);
        }

        @Override
        public void onViewRecycled(@NonNull Holder holder) {
            bound.remove(holder.item);
            holder.item = null;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
