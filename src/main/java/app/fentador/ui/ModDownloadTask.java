package app.fentador.ui;

import app.coroutines.ContextLambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.zalmedex.mods.fentador.logic.data.ModFile;

/**
 * Downloads a mod file to dest on the dispatcher of its context, posting the percentage done as
 * progress; at the end the view model keeps the file and its state becomes 1.
 */
public final class ModDownloadTask extends ContextLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  public final ModFile modFile;
  public final String dest;
  public final SingleModViewModel viewModel;
  public int label;

  public ModDownloadTask(ModFile modFile, String dest, SingleModViewModel viewModel, Continuation<? super ModDownloadTask> completion) {
    super(2, (Continuation<Object>) completion);
    this.modFile = modFile;
    this.dest = dest;
    this.viewModel = viewModel;
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation) new ModDownloadTask(modFile, dest, viewModel, (Continuation<? super ModDownloadTask>) completion);
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
    return ((ModDownloadTask) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  protected Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    if (label == 0) {
      // The runtime starts this lambda where it is launched: it first moves to its context's
      // dispatcher, so that the download never blocks the main thread.
      label = 1;
      CoroutineDispatcher dispatcher = (CoroutineDispatcher) getContext().get(ContinuationInterceptor.Key);
      dispatcher.dispatch(getContext(), () -> resumeWith(Unit.INSTANCE));
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
    try {
      URLConnection connection = new URL(modFile.getUrl()).openConnection();
      long length = connection.getContentLengthLong();
      try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(dest)) {
        byte[] buffer = new byte[8192];
        long done = 0;
        for (int read; (read = input.read(buffer)) != -1; ) {
          output.write(buffer, 0, read);
          done += read;
          if (length > 0) {
            viewModel.progress.postValue((int) (done * 100 / length));
          }
        }
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    viewModel.modFile = new File(dest);
    viewModel.state.postValue(1);
    return Unit.INSTANCE;
  }
}
