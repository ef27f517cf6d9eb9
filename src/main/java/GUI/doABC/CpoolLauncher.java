package GUI.doABC;

final class CpoolLauncher implements Runnable{

	@Override
	public final void run(){
		try{
			Cpool cpool;
			(cpool = new Cpool()).setVisible(true);
		}catch(final Exception exception){
			exception.printStackTrace();
}
	}

}
