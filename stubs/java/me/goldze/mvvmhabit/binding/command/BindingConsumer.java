// Replaces the MVVMHabit library: a command's action that takes the view's value.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
