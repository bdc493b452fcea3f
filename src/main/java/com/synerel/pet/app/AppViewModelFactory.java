/*
 * Hands out one shared factory that builds view models by reflection, passing them the application
 * and a single PetRepository over the HTTP and local data sources. The first getInstance call
 * fixes both. create then uses the richer constructor when the class has one.
 */
package com.synerel.pet.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.synerel.pet.data.PetRepository;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Creates the screens' view models: through their (Application, PetRepository) constructor where
 * they have one, else through (Application).
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built factory
     * to other threads.
     */
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;
    private final PetRepository mRepository;

    private AppViewModelFactory(Application application, PetRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    /**
     * The first call's application is kept; later calls return the same factory, whatever
     * application they pass.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, PetRepository.getInstance(
                            HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance()));
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The adapter is accepted as the caller gives it; no view model takes one.
     */
    public static AppViewModelFactory getInstance(Application application, BindingRecyclerViewAdapter adapter) {
        return getInstance(application);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            try {
                // getConstructor sees only public constructors, so a view model needs a public
                // (Application, PetRepository) or (Application) one.
                return modelClass.getConstructor(Application.class, PetRepository.class)
                        .newInstance(mApplication, mRepository);
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor(Application.class).newInstance(mApplication);
            }
        } catch (ReflectiveOperationException e) {
            // A class with neither constructor, or one whose constructor throws or can't be
            // reached, ends here; the cause is kept.
            throw new IllegalArgumentException("Cannot create an instance of " + modelClass.getName(), e);
        }
    }
}
