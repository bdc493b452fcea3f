// Replaces the MVVMHabit library: base of the app's models (repositories).
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
