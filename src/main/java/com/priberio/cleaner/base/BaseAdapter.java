/*
 * Common base type for RecyclerView adapters; it adds no members to RecyclerView.Adapter.
 */
package com.priberio.cleaner.base;

import androidx.recyclerview.widget.RecyclerView;

abstract public class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
}
