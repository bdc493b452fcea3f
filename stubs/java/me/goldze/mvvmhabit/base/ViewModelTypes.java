// Replaces the MVVMHabit library: finds the view model class that a screen names as its generic parameter.
package me.goldze.mvvmhabit.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ViewModelTypes {
    private ViewModelTypes() {
    }

    /** The type argument at index 1 (VM) of the nearest parameterized superclass, else BaseViewModel. */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> viewModelClass(Class<?> screen) {
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1) {
                    Type vm = args[1];
                    if (vm instanceof ParameterizedType) {
                        vm = ((ParameterizedType) vm).getRawType();
                    }
                    if (vm instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) vm)) {
                        return (Class<? extends BaseViewModel>) vm;
                    }
                }
            }
        }
        return BaseViewModel.class;
    }
}
