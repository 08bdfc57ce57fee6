/*
 * Shows one of two service sections, chosen by the mosque type passed in newInstance, and wires
 * every button in both sections to an activity. The type is read from the arguments in
 * onCreateView. It is kept in a field so the contact buttons can forward it to the contact screen.
 * Three condition buttons share one helper that differs only by a number and a title. The employee
 * button checks the sign-in state stored in localRepo at the moment of the click.
 */
package com.gardanor.alharamain.ui.home.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.ParentFragment;
import com.gardanor.alharamain.ui.auth.LoginActivity;
import com.gardanor.alharamain.ui.employment.EmployeeServiceActivity;
import com.gardanor.alharamain.ui.services.ContactPresendentActivity;
import com.gardanor.alharamain.ui.services.madina.AmbulanceActivity;
import com.gardanor.alharamain.ui.services.madina.BookListActivity;
import com.gardanor.alharamain.ui.services.madina.CarRequestListActivity;
import com.gardanor.alharamain.ui.services.madina.ConditionActivity;
import com.gardanor.alharamain.ui.services.madina.LectureListActivity;
import com.gardanor.alharamain.ui.services.madina.MakhtotaListActivity;
import com.gardanor.alharamain.ui.services.madina.MissingPeopleActivity;
import com.gardanor.alharamain.ui.services.madina.VisitorComplainActivity;
import com.gardanor.alharamain.ui.wheelchairdriver.WheelchairDriverActivity;

/**
 * Home's services page. Madinah offers the visitor services; Makkah the contact form and the
 * wheelchair-pusher permits; both the employee entry.
 */
public class ServicesFragment extends ParentFragment {

    /**
     * Set in onCreateView before any listener exists, so the lambdas that read it always see the
     * value from the arguments.
     */
    private int msjedType;

    /**
     * Stores the type under the "msjed" key, the same key onCreateView reads back.
     */
    public static ServicesFragment newInstance(int msjedType) {
        ServicesFragment fragment = new ServicesFragment();
        Bundle args = new Bundle();
        args.putInt("msjed", msjedType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments the Madinah type is used. When arguments exist but lack the key,
        // Bundle.getInt returns 0.
        msjedType = getArguments() != null ? getArguments().getInt("msjed") : Constants.MASJED_NABWY;
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        // Any value other than MASJED_NABWY, including 0 from a missing key, shows the Makkah
        // section.
        boolean madinah = msjedType == Constants.MASJED_NABWY;
        view.findViewById(R.id.view_madina_services).setVisibility(madinah ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.view_makka_services).setVisibility(madinah ? View.GONE : View.VISIBLE);

        // Listeners are attached to the buttons of both sections whatever the type; only the
        // visible section can be tapped. Both contact buttons pass msjedType under "type", so the
        // contact screen learns which mosque it serves.
        view.findViewById(R.id.btn_contact_president).setOnClickListener(v -> open(new Intent(getActivity(), ContactPresendentActivity.class).putExtra("type", msjedType)));
        view.findViewById(R.id.btn_contact_president_makka).setOnClickListener(v -> open(new Intent(getActivity(), ContactPresendentActivity.class).putExtra("type", msjedType)));
        view.findViewById(R.id.btn_wheel_permit).setOnClickListener(v -> open(new Intent(getActivity(), WheelchairDriverActivity.class)));
        // The first argument is the number the condition screen receives as "type" (0, 1 or 2
        // here). The second is a string resource ID.
        view.findViewById(R.id.btn_seclusion).setOnClickListener(v -> openCondition(0, R.string.text_seclusion));
        view.findViewById(R.id.btn_survey).setOnClickListener(v -> openCondition(1, R.string.text_survey));
        view.findViewById(R.id.btn_zamzam).setOnClickListener(v -> openCondition(2, R.string.text_zamzam));
        view.findViewById(R.id.btn_cars).setOnClickListener(v -> open(new Intent(getActivity(), CarRequestListActivity.class)));
        view.findViewById(R.id.btn_library).setOnClickListener(v -> open(new Intent(getActivity(), BookListActivity.class)));
        view.findViewById(R.id.btn_makhtota).setOnClickListener(v -> open(new Intent(getActivity(), MakhtotaListActivity.class)));
        view.findViewById(R.id.btn_lectures).setOnClickListener(v -> open(new Intent(getActivity(), LectureListActivity.class)));
        view.findViewById(R.id.btn_visitor_report).setOnClickListener(v -> open(new Intent(getActivity(), VisitorComplainActivity.class)));
        view.findViewById(R.id.btn_ambulance).setOnClickListener(v -> open(new Intent(getActivity(), AmbulanceActivity.class)));
        view.findViewById(R.id.btn_missing).setOnClickListener(v -> open(new Intent(getActivity(), MissingPeopleActivity.class)));
        view.findViewById(R.id.btn_employee).setOnClickListener(v -> openEmployeeServices());
        return view;
    }

    private void openCondition(int type, int title) {
        // The title is turned into text with getString before launch, so ConditionActivity gets a
        // String under "tittle", not a resource ID.
        open(new Intent(getActivity(), ConditionActivity.class).putExtra("type", type).putExtra("tittle", getString(title)));
    }

    /** Employees sign in first; a signed-in employee goes straight to the hub. */
    private void openEmployeeServices() {
        // localRepo comes from ParentFragment; its state is checked on every tap, so signing in
        // elsewhere takes effect on the next click.
        if (localRepo.isEmployeeLogin()) {
            open(new Intent(getActivity(), EmployeeServiceActivity.class));
        } else {
            // Here "type" carries the String "employee", unlike the int "type" extras used for the
            // other screens.
            open(new Intent(getActivity(), LoginActivity.class).putExtra("type", "employee"));
        }
    }

    private void open(Intent intent) {
        startActivity(intent);
    }

    @Override
    public String screenName() {
        // A fixed label for this screen.
        return "Services screen";
    }
}
