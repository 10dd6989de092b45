/*
 * Wires the app's objects through a tree of components. Builder makes SingletonCImpl, its retained
 * builder makes ActivityRetainedCImpl, and that makes ActivityCImpl, which hands out builders for
 * fragment, view and view model components. The OkHttpClient, Retrofit, OpenAIApi and
 * FirebaseFirestore objects are each built once behind DoubleCheck and shared by all children,
 * while repositories and view models are made anew on every request. A view model is found by a
 * key string: ActivityCImpl supplies the key set and ViewModelCImpl the provider map, and both
 * list the same two keys. Every builder checks its required inputs in build() before it creates a
 * component.
 */
package com.caltato.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.caltato.MainActivity;
import com.caltato.data.api.OpenAIApi;
import com.caltato.data.remote.ConversationRepositoryImpl;
import com.caltato.data.remote.ConversationRepositoryImpl_Factory;
import com.caltato.data.remote.MessageRepositoryImpl;
import com.caltato.data.remote.MessageRepositoryImpl_Factory;
import com.caltato.data.remote.OpenAIRepositoryImpl;
import com.caltato.data.remote.OpenAIRepositoryImpl_Factory;
import com.caltato.ui.conversations.ConversationViewModel_Factory;
import com.caltato.ui.conversations.ConversationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.caltato.ui.conversations.OldConversationViewModel_Factory;
import com.caltato.ui.conversations.OldConversationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The implementation of the components in {@link BaseApplication_HiltComponents}, as Hilt's
 * annotation processor would write it: the singleton component holds the network and Firestore
 * bindings, and each ViewModel component builds the view models from their factories.
 */
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  /**
   * The constructor is private, so the only way in is through builder().
   */
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull rejects a null module right here with a NullPointerException, instead of
      // failing later.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public BaseApplication_HiltComponents.SingletonC build() {
      // Throws an IllegalStateException if applicationContextModule was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl();
    }
  }

  /**
   * Builds the retained component, which sits between the singleton and each activity component;
   * it keeps the singleton so its children can reach the shared bindings.
   */
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      // build refuses to run until a SavedStateHandleHolder has been given.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Needs both parents at construction and an Activity before build.
   */
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException when activity() was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * Keeps the activity component so the fragment component can use that component's view model
   * factory.
   */
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      // A fragment is required before build.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(activityCImpl);
    }
  }

  /**
   * Builds a component that has no parent reference and no bindings of its own.
   */
  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      // A view is required before build.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      // A view is required before build.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  /**
   * A new one is made for each view model request; it must receive a SavedStateHandle and a
   * ViewModelLifecycle, and it passes the singleton on to ViewModelCImpl.
   */
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      // Each of the two checks throws an IllegalStateException naming the missing class, so both
      // setters must be called before build.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      // A service is required before build.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
  }

  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory setup, so a view model asked for from a fragment
      // resolves against the same key set.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder.
      return new ViewWithFragmentCBuilder();
    }
  }

  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
  }

  /**
   * Gives activities their view model factory and builders for child components.
   */
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key set with a new ViewModelCBuilder. The returned factory builds a
      // ViewModelCImpl from that builder for view models whose key is in the set, and leaves other
      // view models to the default factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The set must hold the same keys as getHiltViewModelMap: a key that is only in the map is
      // never recognized, and a key that is only in the set finds no provider. The size hint of 2
      // matches the two entries.
      return SetBuilder.<String>newSetBuilder(2).add(ConversationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OldConversationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder, and so each build gives a new view model component.
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components receive this activity component as their parent.
      return new FragmentCBuilder(activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }
  }

  /**
   * One is created per view model request; its providers build view models from the singleton's
   * shared bindings.
   */
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<ViewModel> conversationViewModelProvider;

    private Provider<ViewModel> oldConversationViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      // Ids 0 and 1 match the cases of the SwitchingProvider below. These providers are not
      // wrapped in DoubleCheck, so every get() makes a new view model.
      this.conversationViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 0);
      this.oldConversationViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 1);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Uses the same provide() keys as getViewModelKeys. For example, a request for the
      // ConversationViewModel key gets conversationViewModelProvider, and its get() runs case 0.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2).put(ConversationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), conversationViewModelProvider).put(OldConversationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), oldConversationViewModelProvider).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No assisted view model is registered, so the map is empty.
      return Collections.<String, Object>emptyMap();
    }

    /**
     * One class serves both view model bindings: the id chooses which factory runs, and nothing is
     * built until get() is called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.caltato.ui.conversations.ConversationViewModel
          // Each call builds three new repositories. They share the singleton's one
          // FirebaseFirestore and one OpenAIApi, so two view models hold distinct repository
          // objects over the same clients.
          return (T) ConversationViewModel_Factory.newInstance(singletonCImpl.conversationRepositoryImpl(), singletonCImpl.messageRepositoryImpl(), singletonCImpl.openAIRepositoryImpl());

          case 1: // com.caltato.ui.conversations.OldConversationViewModel
          // Gets the same three dependencies as case 0, each also built fresh.
          return (T) OldConversationViewModel_Factory.newInstance(singletonCImpl.conversationRepositoryImpl(), singletonCImpl.messageRepositoryImpl(), singletonCImpl.openAIRepositoryImpl());

          // initialize only hands out ids 0 and 1, so any other id means a provider was wired with
          // an id that has no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Stays alive across configuration changes of its activity and is the parent of each activity
   * component made for it.
   */
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck creates the lifecycle object on the first get() and then returns that same
      // object on every later call for this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component gets this retained component's singleton as its link to the shared
      // bindings.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
  }

  /**
   * There is one per application; it holds the four shared providers and builds the repositories
   * from them.
   */
  private static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<OpenAIApi> provideOpenAIServiceProvider;

    private Provider<FirebaseFirestore> provideFirestoreProvider;

    private SingletonCImpl() {
      initialize();
    }

    private void initialize() {
      // The order of these four assignments does not matter for the OkHttpClient, Retrofit and
      // OpenAIApi chain. SwitchingProvider reads the sibling fields only inside get(), and the
      // constructor has set all four before any get() can run.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 0));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      this.provideOpenAIServiceProvider = DoubleCheck.provider(new SwitchingProvider<OpenAIApi>(singletonCImpl, 2));
      this.provideFirestoreProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseFirestore>(singletonCImpl, 3));
    }

    private ConversationRepositoryImpl conversationRepositoryImpl() {
      // Returns a new repository on each call, each one over the single cached FirebaseFirestore.
      return ConversationRepositoryImpl_Factory.newInstance(provideFirestoreProvider.get());
    }

    private MessageRepositoryImpl messageRepositoryImpl() {
      // Returns a new repository on each call, each one over the single cached FirebaseFirestore.
      return MessageRepositoryImpl_Factory.newInstance(provideFirestoreProvider.get());
    }

    private OpenAIRepositoryImpl openAIRepositoryImpl() {
      // The first call may build OkHttpClient and Retrofit on the way to OpenAIApi; later calls
      // reuse all three.
      return OpenAIRepositoryImpl_Factory.newInstance(provideOpenAIServiceProvider.get());
    }

    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new retained builder, while every retained component it makes shares
      // this one singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }

    /**
     * The id chooses the binding, and the casts to T are unchecked, so each id must be paired with
     * the type argument used in initialize: 0 is OkHttpClient, 1 Retrofit, 2 OpenAIApi and 3
     * FirebaseFirestore.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // okhttp3.OkHttpClient
          return (T) NetworkModule.INSTANCE.provideOkHttpClient();

          case 1: // retrofit2.Retrofit
          // Goes through the cached client provider, so Retrofit uses the single OkHttpClient with
          // its Authorization interceptor and its 60-second read timeout.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 2: // com.caltato.data.api.OpenAIApi
          // Example of the chain: the first OpenAIApi request runs case 2, which gets Retrofit
          // through case 1, which gets OkHttpClient through case 0. Later requests for any of the
          // three return the cached objects.
          return (T) NetworkModule_ProvideOpenAIServiceFactory.provideOpenAIService(singletonCImpl.provideRetrofitProvider.get());

          case 3: // com.google.firebase.firestore.FirebaseFirestore
          // DoubleCheck keeps the first FirebaseFirestore instance returned here and hands it to
          // every repository.
          return (T) FirebaseModule.INSTANCE.provideFirestore();

          // Reached only by an id outside 0 to 3.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
