/*
 * A slide step of a report form that builds a list of assignments, each pairing an action type
 * with a target employee, a direction and an optional note, and hands that list to the form.
 * onResume sets up the list and the direction spinner, quietly prefetches the actions and
 * employees, and seeds rows from a report given earlier through bindReport. Tapping the action or
 * employee field opens SearchListActivity with the cached list, or fetches it first. The picked
 * item returns through onActivityResult into a pending ReportAssign, which the add button checks
 * and then inserts, or writes back over the row being edited. validate stores the rows on the
 * Report and calls onFinish.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.OnItemClickListener;
import com.gardanor.alharamain.base.SlideFramgnet;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Employee;
import com.gardanor.alharamain.data.models.Report;
import com.gardanor.alharamain.data.models.ReportAssign;
import com.gardanor.alharamain.data.models.ReportType;
import com.gardanor.alharamain.utils.views.CustomDivider;
import com.gardanor.alharamain.utils.views.slider.SliderFormListner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ReportAssignFragment extends SlideFramgnet implements OnItemClickListener {
    @BindView(R.id.assignAction)
    TextView assignAction;
    @BindView(R.id.assignMission)
    Spinner assignMission;
    /**
     * Spinner entries for the direction: position 0 becomes "to" and any other position becomes
     * "copy", both when saving and when loading a row for editing.
     */
    @BindArray(R.array.mission)
    String[] missionStrings;
    @BindView(R.id.assignTo)
    TextView assignTo;
    @BindView(R.id.EtAssignNotes)
    EditText EtAssignNotes;
    @BindView(R.id.tv_type_error)
    TextView tvTypeError;
    @BindView(R.id.tv_to_error)
    TextView tvToError;
    @BindView(R.id.rvAssignments)
    RecyclerView rvAssignments;
    @BindView(R.id.assignContainer)
    View assignContainer;
    private Unbinder unbinder;
    private ReportAssignAdapter adapter;
    /**
     * Cached action types from loadList(1, ...). The same list is sent to the search screen and is
     * used by getAction to turn a stored id back into a name.
     */
    private ArrayList<ReportType> reportActions = new ArrayList<>();
    /**
     * Employees converted to ReportType(personal code, name), so they can share the search screen
     * and the id lookup with the actions.
     */
    private ArrayList<ReportType> reportEmployee = new ArrayList<>();
    /**
     * Index of the row being edited, or null when the add button should append a new row;
     * onItemClick shifts it when rows are deleted.
     */
    private Integer currentPosition;
    private LocalRepo localRepo;
    /**
     * The assignment being built from search picks. It is null until the first pick and is reset
     * to null after a successful add.
     */
    private ReportAssign assign;
    /**
     * Set by bindReport before the view shows; onResume reads it once and then clears it.
     */
    private Report report;
    /**
     * Holds both list subscriptions; onDestroyView clears it, so late responses never reach views
     * that have been unbound.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_assign, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new ReportAssignAdapter(new ArrayList<>());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Supplies the employee token for every list request, so it must exist before onResume
        // calls loadLists.
        localRepo = new LocalRepoImpl(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        CustomDivider customDivider = new CustomDivider(getContext(), linearLayoutManager.getOrientation());
        // onResume repeats on every return to the screen; without this check each return would
        // stack one more divider.
        if (rvAssignments.getItemDecorationCount() == 0) {
            rvAssignments.addItemDecoration(customDivider);
        }
        rvAssignments.setLayoutManager(linearLayoutManager);
        rvAssignments.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The spinner adapter is set only once, so coming back to the screen keeps the user's
        // chosen direction.
        if (assignMission.getAdapter() == null) {
            ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, missionStrings);
            stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            assignMission.setAdapter(stringArrayAdapter);
        }
        // Prefetch with openSearch false: no progress is shown, errors are ignored and no screen
        // opens, so later taps can use the cache.
        loadLists();
        if (report != null) {
            if (report.getActions().size() > 0) {
                assignContainer.setVisibility(View.VISIBLE);
                adapter.insertAll(report.getActions());
            }
            // The list is seeded once: onResume runs again each time the screen comes back (from
            // the search screen, for one), and the rows would be added again.
            report = null;
        }

    }

    private void loadLists() {
        loadList(1, false);
        loadList(2, false);
    }

    // listType 1 loads the report actions, any other value loads the employees
    private void loadList(final int listType, final boolean openSearch) {
        // Built before the request so the success callback can open the search screen with the
        // list that was just loaded.
        final Intent intent = new Intent(getActivity(), SearchListActivity.class);
        if (openSearch) {
            showProgress();
        }
        if (listType == 1) {
            GPHAPIBuilder.getEmployeeAPI().getReportActions(localRepo.getEmployee().getToken().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<ReportType>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(ArrayList<ReportType> reportTypes) {
                    if (openSearch) {
                        hideProgress();
                    }
                    // Clear before addAll, so a repeated fetch replaces the cache instead of
                    // duplicating it.
                    reportActions.clear();
                    reportActions.addAll(reportTypes);
                    if (openSearch) {
                        intent.putExtra("list", reportActions);
                        // Request code 1 makes onActivityResult treat the pick as the action type.
                        startActivityForResult(intent, 1);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed prefetch leaves the cache empty, so the next tap fetches again with
                    // openSearch true.
                    if (openSearch) {
                        hideProgress();
                        showNoConnection();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            GPHAPIBuilder.getEmployeeAPI().getEmplyee(localRepo.getEmployee().getToken().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<Employee>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(ArrayList<Employee> employeeList) {
                    if (openSearch) {
                        hideProgress();
                    }
                    reportEmployee.clear();
                    for (Employee employee : employeeList) {
                        // The personal code becomes the id, and that id later becomes the
                        // assignment's "to" value.
                        reportEmployee.add(new ReportType(employee.getPersonalCode(), employee.getName()));
                    }
                    if (openSearch) {
                        intent.putExtra("list", reportEmployee);
                        // Request code 2 makes onActivityResult treat the pick as the target
                        // employee.
                        startActivityForResult(intent, 2);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (openSearch) {
                        hideProgress();
                        showNoConnection();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void validate(int pager, SliderFormListner form, Object data) {
        // At least one assignment is required. With none, an error is shown and the form is not
        // finished.
        if (adapter.getItemCount() == 0) {
            showError("لا بد من إضافة توجيه واحد على الأقل");
            return;
        } else {
            ((Report) data).setActions(adapter.getData());
            form.onFinish(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dispose before unbinding so that no pending callback shows progress or errors on views
        // that are now null.
        disposables.clear();
        unbinder.unbind();
    }

    @OnClick({R.id.assignAction, R.id.assignTo, R.id.btnAdd})
    public void onViewClicked(View view) {
        Intent intent = new Intent(getActivity(), SearchListActivity.class);
        switch (view.getId()) {
            case R.id.assignAction:
                // With a cached list the search opens at once. With an empty cache (the prefetch
                // failed or is still running), loadList fetches the list and opens the search when
                // it arrives.
                if (reportActions.size() > 0) {
                    intent.putExtra("list", reportActions);
                    startActivityForResult(intent, 1);
                } else {
                    loadList(1, true);

                }
                break;
            case R.id.assignTo:
                if (reportEmployee.size() > 0) {
                    intent.putExtra("list", reportEmployee);
                    startActivityForResult(intent, 2);
                } else {
                    loadList(2, true);
                }
                break;
            case R.id.btnAdd:
                // Both error labels are hidden first, so only the current problems are shown. The
                // container is shown before any check.
                hideInputType();
                tvToError.setVisibility(View.GONE);
                tvTypeError.setVisibility(View.GONE);
                assignContainer.setVisibility(View.VISIBLE);
                // Nothing has been picked yet, so the tap does nothing.
                if (assign == null)
                    return;
                else if (assign.getTo() == null || assign.getType() == null) {
                    if (assign.getTo() == null) {
                        tvToError.setVisibility(View.VISIBLE);
                    }
                    if (assign.getType() == null) {
                        tvTypeError.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty notes field does not overwrite the note, so an edited row keeps its
                    // old note if the field is cleared.
                    if (!EtAssignNotes.getText().toString().isEmpty()) {
                        assign.setNote(EtAssignNotes.getText().toString());
                    }
                    assign.setDirection(assignMission.getSelectedItemPosition() == 0 ? "to" : "copy");
                    // In edit mode the row is replaced in place and edit mode ends; otherwise the
                    // assignment is appended.
                    if (currentPosition != null) {
                        adapter.update(currentPosition, assign);
                        currentPosition = null;
                    } else {
                        adapter.insert(assign);
                    }
                    EtAssignNotes.setText("");
                    assignTo.setText("");
                    assignAction.setText("");
                    // Dropping the reference makes the next pick create a new ReportAssign instead
                    // of changing the one now in the list.
                    assign = null;
                }
                break;
        }
    }

    /**
     * Loads a row into the form for editing; assign becomes the adapter's own row object. Names
     * come from the cached lists by id, so a field stays blank when its list has not loaded or the
     * id is not found.
     */
    private void bindAssign(ReportAssign assign) {
        this.assign = assign;
        EtAssignNotes.setText(assign.getNote());
        assignMission.setSelection(assign.getDirection().equals("to") ? 0 : 1);
        ReportType to = getTo(assign.getTo());
        assignTo.setText(to != null ? to.getName() : "");
        ReportType type = getAction(assign.getType());
        assignAction.setText(type != null ? type.getName() : "");
    }

    /**
     * Returns the first employee whose id matches, ignoring case, or null when none matches.
     * getAction does the same over the actions.
     */
    private ReportType getTo(String id) {
        for (ReportType item : reportEmployee) {
            if (item.getId().equalsIgnoreCase(id)) {
                return item;
            }
        }
        return null;
    }

    private ReportType getAction(String id) {
        for (ReportType item : reportActions) {
            if (item.getId().equalsIgnoreCase(id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The search screen returns the picked ReportType as "item"; the request code decides
            // which half of the assignment it fills.
            ReportType item = data.getParcelableExtra("item");
            switch (requestCode) {
                case 1:
                    // Either pick can come first, so each branch creates the assignment when it is
                    // missing.
                    if (assign == null) {
                        assign = new ReportAssign();
                    }
                    assign.setType(item.getId());
                    assign.setAssignType(item);
                    selectItem(item.getName(), assignAction);
                    break;
                case 2:
                    if (assign == null) {
                        assign = new ReportAssign();
                    }
                    // The Employee carries only the picked name, alongside the id stored by setTo.
                    Employee employee = new Employee(item.getName());
                    assign.setToUser(employee);
                    assign.setTo(item.getId());
                    selectItem(item.getName(), assignTo);
                    break;
            }
        }
    }

    private void selectItem(String name, TextView textView) {
        textView.setText(name);
    }

    public void bindReport(Report data) {
        this.report = data;
    }

    @Nullable
    @Override
    public String screenName() {
        return "";
    }

    /**
     * btnEdit loads the row into the form; btnDelete removes it.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (v.getId() == R.id.btnEdit) {
            currentPosition = position;
            bindAssign(adapter.getData().get(position));
        } else if (v.getId() == R.id.btnDelete) {
            adapter.remove(position);
            // Keeps currentPosition on the same row. For example, while editing row 3, deleting
            // row 1 moves it to 2; deleting the edited row itself ends edit mode.
            if (currentPosition != null) {
                if (currentPosition == position) {
                    currentPosition = null;
                } else if (currentPosition > position) {
                    currentPosition--;
                }
            }
            // The container is hidden again once the last row is removed.
            if (adapter.getItemCount() == 0) {
                assignContainer.setVisibility(View.GONE);
            }
        }
    }
}
