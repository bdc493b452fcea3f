// Replaces the MVVMHabit library: a command that a binding adapter runs on a view event.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    /** Runs the action of a command made with a BindingAction. */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /** Hands the value to the consumer of a command made with a BindingConsumer. */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
